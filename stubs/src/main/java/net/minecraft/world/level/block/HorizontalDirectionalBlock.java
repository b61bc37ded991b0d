// Stand-in for Minecraft's HorizontalDirectionalBlock: skeleton, members to come.
package net.minecraft.world.level.block;

public abstract class HorizontalDirectionalBlock extends Block {
}
