// Stand-in for Minecraft's BlockEntity: skeleton, members to come.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
}
