/*
 * Adds nothing to Block; placement, breaking and drops follow whatever properties the constructor
 * passes up.
 */
package com.garnerel.runicages.blocks.runecrafting;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AltarBrickSideBlock extends Block {
    public AltarBrickSideBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
