// Stand-in for Minecraft's BlockStateProperties: skeleton, members to come.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
}
