// Stand-in for Minecraft's Blocks: skeleton, members to come.
package net.minecraft.world.level.block;

public class Blocks {
}
