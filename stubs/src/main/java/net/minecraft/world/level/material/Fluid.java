// Stand-in for Minecraft's Fluid: skeleton, members to come.
package net.minecraft.world.level.material;

public class Fluid {
}
