// Stand-in for Minecraft's ParticleTypes: skeleton, members to come.
package net.minecraft.core.particles;

public class ParticleTypes {
}
