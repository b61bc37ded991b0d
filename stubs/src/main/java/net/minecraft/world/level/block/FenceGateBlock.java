// Stand-in for Minecraft's FenceGateBlock: skeleton, members to come.
package net.minecraft.world.level.block;

public class FenceGateBlock extends HorizontalDirectionalBlock {
}
