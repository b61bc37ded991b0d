// Stand-in for Minecraft's LootContext: skeleton, members to come.
package net.minecraft.world.level.storage.loot;

public class LootContext {
}
