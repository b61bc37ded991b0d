/*
 * A plain Block subclass with no overrides, so its behaviour comes only from the given properties.
 */
package com.garnerel.runicages.blocks.runecrafting;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AltarSlabBlock extends Block {
    public AltarSlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
