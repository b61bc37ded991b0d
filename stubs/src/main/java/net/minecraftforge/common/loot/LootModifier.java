// Stand-in for Minecraft's LootModifier: skeleton, members to come.
package net.minecraftforge.common.loot;

public abstract class LootModifier implements IGlobalLootModifier {
}
