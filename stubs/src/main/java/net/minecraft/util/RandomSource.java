// Stand-in for Minecraft's RandomSource: skeleton, members to come.
package net.minecraft.util;

public interface RandomSource {
}
