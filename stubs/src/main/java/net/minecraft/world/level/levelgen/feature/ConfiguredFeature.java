// Stand-in for Minecraft's ConfiguredFeature: skeleton, members to come.
package net.minecraft.world.level.levelgen.feature;

public class ConfiguredFeature<FC, F> {
}
