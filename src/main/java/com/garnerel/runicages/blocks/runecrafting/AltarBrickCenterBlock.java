/*
 * Adds no behaviour of its own; it acts as a plain Block with the properties it receives.
 */
package com.garnerel.runicages.blocks.runecrafting;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class AltarBrickCenterBlock extends Block {
    public AltarBrickCenterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
