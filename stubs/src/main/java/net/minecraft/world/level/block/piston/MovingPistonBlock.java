// Stand-in for Minecraft's MovingPistonBlock: skeleton, members to come.
package net.minecraft.world.level.block.piston;

public class MovingPistonBlock extends net.minecraft.world.level.block.BaseEntityBlock {
}
