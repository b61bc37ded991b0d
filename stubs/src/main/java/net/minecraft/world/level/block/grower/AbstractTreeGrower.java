// Stand-in for Minecraft's AbstractTreeGrower: skeleton, members to come.
package net.minecraft.world.level.block.grower;

public abstract class AbstractTreeGrower {
}
