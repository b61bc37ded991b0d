// Stand-in for Minecraft's EntityBlock: skeleton, members to come.
package net.minecraft.world.level.block;

public interface EntityBlock {
}
