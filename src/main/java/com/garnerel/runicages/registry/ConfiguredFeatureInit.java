/*
 * Builds the resource key that names the mod's tree in the configured-feature registry. Only the
 * key is made here, so the feature itself must be supplied elsewhere.
 */
package com.garnerel.runicages.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class ConfiguredFeatureInit {

    //The tree a normal tree sapling grows into (NormalTreeGrower)
    public static final ResourceKey<ConfiguredFeature<?, ?>> NORMAL_TREE = registerKey("normal_tree");

    /**
     * Puts any name under the runicages namespace, so "normal_tree" becomes runicages:normal_tree.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("runicages", name));
    }
}
