// Stand-in for Minecraft's BlockState: skeleton, members to come.
package net.minecraft.world.level.block.state;

public class BlockState {
}
