// Stand-in for Minecraft's BlockAndTintGetter: blocks plus light and colour (light is not simulated: the sky is always bright).
package net.minecraft.world.level;

/**
 * Declares none of Minecraft's light or tint methods.
 */
public interface BlockAndTintGetter extends BlockGetter {
}
