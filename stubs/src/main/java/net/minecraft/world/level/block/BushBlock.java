// Stand-in for Minecraft's BushBlock: a plant that needs suitable ground below it (Forge's IPlantable: it has a plant type).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.PlantType;

public class BushBlock extends Block {
    public BushBlock(Properties properties) {
        super(properties);
    }

    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) { // mayPlaceOn
        // The game accepts the whole dirt tag, not only these three.
        return state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50093_);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        return m_6266_(level.m_8055_(below), level, below);
    }

    /** Forge: the kind of plant, which decides what ground sustains it. */
    public PlantType getPlantType(BlockGetter level, BlockPos pos) {
        return this instanceof CropBlock ? PlantType.CROP : PlantType.PLAINS;
    }
}
