/*
 * A sapling block whose support test accepts only states matching one supplied block, and which
 * reports a Forge plant type named custom; growth and the other behaviour come from SaplingBlock.
 */
package com.garnerel.runicages.blocks;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.PlantType;

public class NormalSaplingBlock extends SaplingBlock {

    /**
     * Kept as a supplier and read on each support check, so the block is looked up when the check
     * runs, not when the sapling is built.
     */
    private Supplier<Block> otherDirt;

    public NormalSaplingBlock(AbstractTreeGrower pTreeGrower, BlockBehaviour.Properties pProperties, Supplier<Block> otherDirt) {
        super(pTreeGrower, pProperties);
        this.otherDirt = otherDirt;
    }

    public boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
                return pState.m_60713_(otherDirt.get());
    }

    @Override
    public PlantType getPlantType(BlockGetter level, BlockPos pos) {
        return PlantType.get("custom");
    }
}
