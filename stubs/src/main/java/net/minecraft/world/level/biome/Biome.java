// Stand-in for Minecraft's Biome: skeleton, members to come.
package net.minecraft.world.level.biome;

public class Biome {
}
