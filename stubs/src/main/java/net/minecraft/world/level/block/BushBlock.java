// Stand-in for Minecraft's BushBlock: skeleton, members to come.
package net.minecraft.world.level.block;

public class BushBlock extends Block {
}
