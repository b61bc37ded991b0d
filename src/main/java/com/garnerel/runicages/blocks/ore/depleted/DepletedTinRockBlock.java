/*
 * A rock block with a horizontal facing that stands in for a mined tin rock and turns back into
 * BlockInit.TIN_ROCK on a server tick, keeping its facing. Many boxes are merged into one outline,
 * SHAPE. The constructor passes SHAPE to RunicAgesMain.calculateShapes once per Direction and
 * caches each result in SHAPES. The shape method then looks up that cache by the state's f_54117_
 * value, which placement sets opposite to the context's horizontal direction.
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DepletedTinRockBlock extends HorizontalDirectionalBlock {

    public DepletedTinRockBlock(Properties properties) {
        super(properties.m_60977_());
        // SHAPE is a static field, so it is built before any instance exists and is ready here
        // even though it is declared further down. orElse falls back to a full-block shape only if
        // the box stream were empty.
        runCalculation(SHAPE.orElse(Shapes.m_83144_()));
    }

    /**
     * Fills one entry for every Direction value, vertical ones included, so any value the state
     * can hold finds a shape. Because SHAPES is static, each new instance writes over the same
     * entries.
     */
    protected void runCalculation(VoxelShape shape) {
        for(Direction direction : Direction.values()) {
            SHAPES.put(direction, RunicAgesMain.calculateShapes(direction, shape));
        }
    }
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap<>(Direction.class);
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // Registers the inherited f_54117_ on this block's state, so placement and ticking have a
        // property to read and set with m_61124_.
        builder.m_61104_(new Property[]{f_54117_});
    }
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter source, BlockPos pos, CollisionContext context) {
        // Only a map lookup: the per-direction outlines were computed once in the constructor, so
        // no geometry work happens on each call.
        return SHAPES.get(state.m_61143_(f_54117_));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Stores the reverse of the context's horizontal direction; for example, a context
        // direction of NORTH stores SOUTH.
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    /**
     * reduce OR-merges the boxes pairwise into a single outline. The first box, for example, spans
     * x 11 to 13, y 0 to 2 and z 4 to 10. reduce gives an empty Optional only for an empty stream.
     */
    private static final Optional<VoxelShape> SHAPE = Stream.of(
                    Block.m_49796_(11, 0, 4, 13, 2, 10),
                    Block.m_49796_(12, 2, 4, 13, 3, 10),
                    Block.m_49796_(11, 2, 4, 12, 3, 9),
                    Block.m_49796_(3, 0, 4, 11, 3, 12),
                    Block.m_49796_(3, 0, 3, 10, 3, 4),
                    Block.m_49796_(5, 4, 4, 8, 5, 5),
                    Block.m_49796_(5, 3, 4, 6, 4, 5),
                    Block.m_49796_(7, 5, 4, 8, 6, 5),
                    Block.m_49796_(4, 3, 4, 5, 6, 11),
                    Block.m_49796_(6, 3, 4, 7, 4, 11),
                    Block.m_49796_(7, 3, 4, 8, 4, 11),
                    Block.m_49796_(5, 5, 4, 6, 6, 11),
                    Block.m_49796_(6, 5, 4, 7, 6, 11),
                    Block.m_49796_(8, 3, 4, 9, 6, 11),
                    Block.m_49796_(9, 3, 4, 10, 6, 10),
                    Block.m_49796_(5, 6, 5, 8, 7, 10),
                    Block.m_49796_(8, 6, 5, 9, 7, 9),
                    Block.m_49796_(10, 3, 6, 12, 5, 8),
                    Block.m_49796_(4, 0, 12, 10, 2, 13),
                    Block.m_49796_(5, 2, 12, 10, 3, 13),
                    Block.m_49796_(11, 0, 10, 12, 1, 11),
                    Block.m_49796_(11, 1, 10, 12, 2, 11),
                    Block.m_49796_(9, 3, 10, 10, 4, 11),
                    Block.m_49796_(9, 4, 10, 10, 5, 11),
                    Block.m_49796_(9, 5, 10, 10, 6, 11),
                    Block.m_49796_(4, 2, 12, 5, 3, 13),
                    Block.m_49796_(5, 3, 10, 6, 4, 12),
                    Block.m_49796_(5, 4, 10, 6, 5, 11),
                    Block.m_49796_(6, 4, 10, 7, 5, 11),
                    Block.m_49796_(7, 4, 10, 8, 5, 11),
                    Block.m_49796_(8, 6, 9, 9, 7, 10),
                    Block.m_49796_(7, 5, 10, 8, 6, 11),
                    Block.m_49796_(10, 3, 5, 11, 4, 6),
                    Block.m_49796_(10, 5, 6, 11, 6, 7),
                    Block.m_49796_(10, 0, 3, 11, 1, 4),
                    Block.m_49796_(10, 1, 3, 11, 2, 4),
                    Block.m_49796_(11, 2, 9, 12, 3, 10))
            .reduce((v1, v2) -> Shapes.m_83113_(v1, v2, BooleanOp.f_82695_));

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        // Adds a fixed line of text ahead of whatever the superclass appends.
        tooltip.add(Component.m_237113_("A depleted tin rock, you may have to wait to get more"));
        super.m_5871_(stack, level, tooltip, flag);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Swaps in TIN_ROCK's default state with this block's f_54117_ copied over, so the
        // restored rock keeps its orientation. Flag 2 sends the change to clients.
        world.m_7731_(pos, BlockInit.TIN_ROCK.get().m_49966_().m_61124_(f_54117_, state.m_61143_(f_54117_)), 2);
        super.m_213898_(state, world, pos, random);
    }
}
