// Stand-in for Minecraft's BlockEntityTicker: skeleton, members to come.
package net.minecraft.world.level.block.entity;

public interface BlockEntityTicker<T extends BlockEntity> {
}
