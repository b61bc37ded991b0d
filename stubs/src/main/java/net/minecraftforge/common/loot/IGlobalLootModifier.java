// Stand-in for Minecraft's IGlobalLootModifier: skeleton, members to come.
package net.minecraftforge.common.loot;

public interface IGlobalLootModifier {
}
