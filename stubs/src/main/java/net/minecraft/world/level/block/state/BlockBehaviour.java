// Stand-in for Minecraft's BlockBehaviour: skeleton, members to come.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
}
