/*
 * A small horizontally facing block whose outline depends on its facing, whose placement depends
 * on the block at a neighbouring position, and which hands the player an item when they break it.
 * Static initialisation builds one box shape first. Each constructor then fills the shared SHAPES
 * map by passing that shape through RunicAgesMain.calculateShapes for every direction. The outline
 * lookup and the placement state both use the f_54117_ property registered in m_7926_.
 */
package com.garnerel.runicages.blocks;

import com.garnerel.runicages.RunicAgesMain;
import com.garnerel.runicages.registry.ItemInit;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.items.ItemHandlerHelper;

public class RedSpidersEggsBlock extends HorizontalDirectionalBlock  {

    public RedSpidersEggsBlock(BlockBehaviour.Properties properties) {
        super(properties);

        // SHAPE holds a single box, so the orElse fallback is never used here; both static fields
        // are set before any constructor runs.
        runCalculation(SHAPE.orElse(Shapes.m_83144_()));
    }

    protected void runCalculation(VoxelShape voxelShape) {
        // All six Direction values are filled, not only the horizontal ones; the map is static, so
        // each new instance rewrites the same entries.
        for (Direction direction : Direction.values()) {
            SHAPES.put(direction, RunicAgesMain.calculateShapes(direction, voxelShape));
        }
    }

    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        builder.m_61104_(new Property[]{f_54117_});
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPES.get(state.m_61143_(f_54117_));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    /**
     * With one box in the stream, reduce returns it unchanged and the merge lambda never runs;
     * added boxes would be merged pairwise with m_83113_ using f_82695_.
     */
    private static final Optional<VoxelShape> SHAPE = Stream.of(
                    Block.m_49796_(3, 0, 3, 13, 6, 13))
            .reduce((v1, v2) -> {
                return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);
            });

    /**
     * Checks the state against seven Blocks constants with m_60713_; any single match is enough.
     */
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60713_(Blocks.f_49992_) || state.m_60713_(Blocks.f_49993_) || state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50069_) || state.m_60713_(Blocks.f_50352_) || state.m_60713_(Blocks.f_152537_);
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // The support check reads the state at the position from m_7495_ and tests it with that
        // position.
        BlockPos blockpos = pos.m_7495_();
        return this.mayPlaceOn(level.m_8055_(blockpos), level, blockpos);
    }

    @Override
    public boolean onDestroyedByPlayer(BlockState state, Level pLevel, BlockPos pPos, Player player, boolean willHarvest, FluidState fluid) {
        // The item is given on every call, before super runs and whatever willHarvest is.
        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.RED_SPIDERS_EGGS.get().m_7968_());
        return super.onDestroyedByPlayer(state, pLevel, pPos, player, willHarvest, fluid);
    }
}
