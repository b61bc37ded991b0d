// Stand-in for Minecraft's BlockEntityType: skeleton, members to come.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T extends BlockEntity> {
}
