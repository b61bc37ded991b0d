// Stand-in for Minecraft's ConfiguredFeature: something world generation places (a tree); world generation is not simulated, so a feature is just a placer registered under its key.
package net.minecraft.world.level.levelgen.feature;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public class ConfiguredFeature<FC, F> {
    private static final Map<ResourceKey<ConfiguredFeature<?, ?>>, ConfiguredFeature<?, ?>> REGISTERED = new HashMap<>();

    private final Placer placer;

    public ConfiguredFeature(Placer placer) {
        this.placer = placer;
    }

    public boolean place(ServerLevel level, RandomSource random, BlockPos origin) {
        return placer.place(level, random, origin);
    }

    public static void register(ResourceKey<ConfiguredFeature<?, ?>> key, ConfiguredFeature<?, ?> feature) {
        REGISTERED.put(key, feature);
    }

    /** The feature registered under the key, or null. */
    public static ConfiguredFeature<?, ?> get(ResourceKey<ConfiguredFeature<?, ?>> key) {
        return REGISTERED.get(key);
    }

    @FunctionalInterface
    public interface Placer {
        boolean place(ServerLevel level, RandomSource random, BlockPos origin);
    }
}
