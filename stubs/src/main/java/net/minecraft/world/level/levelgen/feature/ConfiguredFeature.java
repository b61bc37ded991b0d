// Stand-in for Minecraft's ConfiguredFeature: a tree read from data/<ns>/worldgen/configured_feature (type minecraft:tree), placed as a straight trunk with a small blob of leaves; other world generation is not simulated.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonObject;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.DataFiles;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class ConfiguredFeature<FC, F> {
    private final JsonObject config;

    private ConfiguredFeature(JsonObject config) {
        this.config = config;
    }

    /** The tree the data defines under the key, or null. */
    public static ConfiguredFeature<?, ?> get(ResourceKey<ConfiguredFeature<?, ?>> key) {
        JsonObject feature = DataFiles.read("worldgen/configured_feature").get(key.m_135782_());
        return feature == null || !feature.get("type").getAsString().equals("minecraft:tree") ? null : new ConfiguredFeature<>(feature.getAsJsonObject("config"));
    }

    /** The trunk (base height plus its two random parts) up from the origin, then leaves round its top; false if the trunk has no room. */
    public boolean place(ServerLevel level, RandomSource random, BlockPos origin) {
        JsonObject trunk = config.getAsJsonObject("trunk_placer");
        JsonObject foliage = config.getAsJsonObject("foliage_placer");
        int height = trunk.get("base_height").getAsInt() + random.m_188503_(trunk.get("height_rand_a").getAsInt() + 1)
                + random.m_188503_(trunk.get("height_rand_b").getAsInt() + 1);
        for (int y = 0; y < height; y++) {
            // Only air counts as room; the game's tree feature also grows through leaves and
            // plants.
            if (!level.m_8055_(origin.m_7918_(0, y, 0)).isAir()) {
                return false;
            }
        }
        BlockState log = block("trunk_provider").m_49966_();
        BlockState leaves = block("foliage_provider").m_49966_();
        for (int y = 0; y < height; y++) {
            level.m_7731_(origin.m_7918_(0, y, 0), log, 3);
        }
        int radius = foliage.get("radius").getAsInt();
        for (int y = height - foliage.get("height").getAsInt() + 1; y <= height; y++) {
            int r = y == height ? radius - 1 : radius;
            for (int x = -r; x <= r; x++) {
                for (int z = -r; z <= r; z++) {
                    BlockPos pos = origin.m_7918_(x, y, z);
                    if ((Math.abs(x) < r || Math.abs(z) < r) && level.m_8055_(pos).isAir()) {
                        level.m_7731_(pos, leaves, 3);
                    }
                }
            }
        }
        return true;
    }

    private Block block(String provider) {
        // Only the block name is read; the state's Properties are ignored.
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(config.getAsJsonObject(provider).getAsJsonObject("state").get("Name").getAsString()));
    }
}
