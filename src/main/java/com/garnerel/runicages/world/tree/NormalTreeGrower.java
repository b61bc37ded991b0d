/*
 * Picks which configured tree feature a sapling grows into by returning one fixed registered key.
 */
package com.garnerel.runicages.world.tree;

import com.garnerel.runicages.registry.ConfiguredFeatureInit;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class NormalTreeGrower extends AbstractTreeGrower {
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource p_222910_,
            boolean p_222911_) {

        // Neither the random source nor the boolean is read, so every growth attempt gets this
        // same key.
        return ConfiguredFeatureInit.NORMAL_TREE;

    }
}
