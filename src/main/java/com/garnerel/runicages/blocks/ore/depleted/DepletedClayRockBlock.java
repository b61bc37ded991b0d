/*
 * Defines a rock block that takes its outline from a fixed cluster of 37 small boxes and, when
 * m_213898_ runs on the server level, replaces itself with the block from BlockInit.CLAY_ROCK. The
 * boxes are merged once in a static initializer. The constructor then gives the merged shape to
 * RunicAgesMain.calculateShapes for each direction and stores the results in a static map. m_5940_
 * reads that map using the state's f_54117_ value, and m_7926_ must register f_54117_ so that
 * placement, shape lookup and replacement can all read and set it.
 */
package com.garnerel.runicages.blocks.ore.depleted;

import com.garnerel.runicages.RunicAgesMain;
import com.garnerel.runicages.registry.BlockInit;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Extends HorizontalDirectionalBlock, which supplies the inherited f_54117_ property used by every
 * override below.
 */
public class DepletedClayRockBlock extends HorizontalDirectionalBlock {
    public DepletedClayRockBlock(BlockBehaviour.Properties properties) {
        // The given properties pass through m_60977_() before the superclass receives them, so
        // every caller's properties get that change.
        super(properties.m_60977_());
        // SHAPE is already set here because static fields are initialized before any instance
        // exists. With 37 boxes the reduce never returns an empty Optional, so the
        // Shapes.m_83144_() fallback is not reached.
        runCalculation(SHAPE.orElse(Shapes.m_83144_()));
    }

    /**
     * Stores one entry for each of the six Direction constants, including the two vertical ones,
     * so m_5940_ finds a shape for any value. Each time the class is constructed it writes the
     * same entries again into the shared static map.
     */
    protected void runCalculation(VoxelShape shape) {
        for (Direction direction : Direction.values()) {
            SHAPES.put(direction, RunicAgesMain.calculateShapes(direction, shape));
        }
    }

    /**
     * Static, so one table serves every instance of this class. The EnumMap is keyed by Direction.
     */
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        super.m_7926_(builder);
        // Without this line the block's states would not carry f_54117_, which placement, shape
        // lookup and the replacement all read or set.
        builder.m_61104_(f_54117_);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // Returns a precomputed shape instead of merging boxes on each call, so position and
        // context do not affect the result.
        return SHAPES.get(state.m_61143_(f_54117_));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // Only f_54117_ differs from the default state; every other property keeps its default
        // value.
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    /**
     * Each box gives three low coordinates and then three high ones, all between 0 and 13. For
     * example, the first box covers x 11 to 13, y 0 to 2 and z 4 to 10. The highest boxes reach y
     * 7.
     */
    private static final Optional<VoxelShape> SHAPE = Stream.of(
            Block.m_49796_(11.0D, 0.0D, 4.0D, 13.0D, 2.0D, 10.0D),
            Block.m_49796_(12.0D, 2.0D, 4.0D, 13.0D, 3.0D, 10.0D),
            Block.m_49796_(11.0D, 2.0D, 4.0D, 12.0D, 3.0D, 9.0D),
            Block.m_49796_(3.0D, 0.0D, 4.0D, 11.0D, 3.0D, 12.0D),
            Block.m_49796_(3.0D, 0.0D, 3.0D, 10.0D, 3.0D, 4.0D),
            Block.m_49796_(5.0D, 4.0D, 4.0D, 8.0D, 5.0D, 5.0D),
            Block.m_49796_(5.0D, 3.0D, 4.0D, 6.0D, 4.0D, 5.0D),
            Block.m_49796_(7.0D, 5.0D, 4.0D, 8.0D, 6.0D, 5.0D),
            Block.m_49796_(4.0D, 3.0D, 4.0D, 5.0D, 6.0D, 11.0D),
            Block.m_49796_(6.0D, 3.0D, 4.0D, 7.0D, 4.0D, 11.0D),
            Block.m_49796_(7.0D, 3.0D, 4.0D, 8.0D, 4.0D, 11.0D),
            Block.m_49796_(5.0D, 5.0D, 4.0D, 6.0D, 6.0D, 11.0D),
            Block.m_49796_(6.0D, 5.0D, 4.0D, 7.0D, 6.0D, 11.0D),
            Block.m_49796_(8.0D, 3.0D, 4.0D, 9.0D, 6.0D, 11.0D),
            Block.m_49796_(9.0D, 3.0D, 4.0D, 10.0D, 6.0D, 10.0D),
            Block.m_49796_(5.0D, 6.0D, 5.0D, 8.0D, 7.0D, 10.0D),
            Block.m_49796_(8.0D, 6.0D, 5.0D, 9.0D, 7.0D, 9.0D),
            Block.m_49796_(10.0D, 3.0D, 6.0D, 12.0D, 5.0D, 8.0D),
            Block.m_49796_(4.0D, 0.0D, 12.0D, 10.0D, 2.0D, 13.0D),
            Block.m_49796_(5.0D, 2.0D, 12.0D, 10.0D, 3.0D, 13.0D),
            Block.m_49796_(11.0D, 0.0D, 10.0D, 12.0D, 1.0D, 11.0D),
            Block.m_49796_(11.0D, 1.0D, 10.0D, 12.0D, 2.0D, 11.0D),
            Block.m_49796_(9.0D, 3.0D, 10.0D, 10.0D, 4.0D, 11.0D),
            Block.m_49796_(9.0D, 4.0D, 10.0D, 10.0D, 5.0D, 11.0D),
            Block.m_49796_(9.0D, 5.0D, 10.0D, 10.0D, 6.0D, 11.0D),
            Block.m_49796_(4.0D, 2.0D, 12.0D, 5.0D, 3.0D, 13.0D),
            Block.m_49796_(5.0D, 3.0D, 10.0D, 6.0D, 4.0D, 12.0D),
            Block.m_49796_(5.0D, 4.0D, 10.0D, 6.0D, 5.0D, 11.0D),
            Block.m_49796_(6.0D, 4.0D, 10.0D, 7.0D, 5.0D, 11.0D),
            Block.m_49796_(7.0D, 4.0D, 10.0D, 8.0D, 5.0D, 11.0D),
            Block.m_49796_(8.0D, 6.0D, 9.0D, 9.0D, 7.0D, 10.0D),
            Block.m_49796_(7.0D, 5.0D, 10.0D, 8.0D, 6.0D, 11.0D),
            Block.m_49796_(10.0D, 3.0D, 5.0D, 11.0D, 4.0D, 6.0D),
            Block.m_49796_(10.0D, 5.0D, 6.0D, 11.0D, 6.0D, 7.0D),
            Block.m_49796_(10.0D, 0.0D, 3.0D, 11.0D, 1.0D, 4.0D),
            Block.m_49796_(10.0D, 1.0D, 3.0D, 11.0D, 2.0D, 4.0D),
            Block.m_49796_(11.0D, 2.0D, 9.0D, 12.0D, 3.0D, 10.0D)
    ).reduce((v1, v2) -> {
        // Merges the boxes pairwise from left to right with m_83113_ and BooleanOp.f_82695_ into a
        // single shape.
        return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);
    });

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flagIn) {
        // A fixed literal line, added before anything the superclass appends to the same list.
        tooltip.add(Component.m_237113_("A depleted clay rock, you may have to wait to get more"));
        super.m_5871_(stack, level, tooltip, flagIn);
    }

    /**
     * Replaces this block at the same position with the BlockInit.CLAY_ROCK default state and
     * copies f_54117_ from the current state, so the restored rock keeps its orientation. The
     * value 2 is passed to m_7731_ as the flag.
     */
    @Override
    public void m_213898_(BlockState state, ServerLevel worldIn, BlockPos pos, RandomSource rand)
    {
        //Replace this block
        worldIn.m_7731_(pos, BlockInit.CLAY_ROCK.get().m_49966_().m_61124_(f_54117_, state.m_61143_(f_54117_)), 2);
        // The superclass handler runs after the swap and still receives the old state that was
        // passed into this method.
        super.m_213898_(state, worldIn, pos, rand);
    }
}
