// Stand-in for Minecraft's FluidState: skeleton, members to come.
package net.minecraft.world.level.material;

public class FluidState {
}
