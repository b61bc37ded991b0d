// Stand-in for Minecraft's ParticleOptions: a particle to show (particles are accepted and not drawn).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
