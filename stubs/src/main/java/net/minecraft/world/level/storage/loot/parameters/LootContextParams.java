// Stand-in for Minecraft's LootContextParams: skeleton, members to come.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParams {
}
