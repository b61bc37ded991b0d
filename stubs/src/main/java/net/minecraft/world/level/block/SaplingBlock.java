// Stand-in for Minecraft's SaplingBlock: skeleton, members to come.
package net.minecraft.world.level.block;

public class SaplingBlock extends BushBlock {
}
