/*
 * A soil block with a horizontal facing and a MOISTURE value. On each m_213898_ call, MOISTURE
 * jumps to MAX_MOISTURE when water is found nearby or the m_46758_ check on the position above
 * passes, and otherwise drops by one. Its outline starts as one base shape made from two boxes.
 * The constructor passes that shape to RunicAgesMain.calculateShapes once per Direction and caches
 * each result in SHAPES, and m_5940_ picks the cached shape by the state's f_54117_ value, which
 * m_5573_ sets at placement.
 */
package com.garnerel.runicages.blocks.farming;

import com.garnerel.runicages.RunicAgesMain;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.piston.MovingPistonBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.FarmlandWaterManager;

public class AllotmentBlock extends HorizontalDirectionalBlock {
    /**
     * MAX_MOISTURE is the value written whenever the block counts as hydrated.
     */
    public static final IntegerProperty MOISTURE = BlockStateProperties.f_61423_;
    public static final int MAX_MOISTURE = 7;

    public AllotmentBlock(BlockBehaviour.Properties prop) {
        super(prop);
        // SHAPES is static, so each new instance rewrites the same six keys. The Shapes.m_83144_()
        // fallback only matters if SHAPE were empty, which its two input boxes rule out.
        this.runCalculation(SHAPE.orElse(Shapes.m_83144_()));
        // The starting state carries MOISTURE 0, so a new block begins dry until m_213898_ raises
        // it.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(MOISTURE, 0));
    }

    @Override
    public boolean m_7923_(BlockState p_56182_) {
        // Returns true for every state, whatever its MOISTURE.
        return true;
    }


    protected void runCalculation(VoxelShape p_56184_) {
        for (Direction direction : Direction.values()) {
            // Direction.values() includes UP and DOWN, so the map holds six entries and any
            // Direction stored in f_54117_ has a cached shape.
            SHAPES.put(direction, RunicAgesMain.calculateShapes(direction, p_56184_));
        }

    }

    //The voxel shape we get later
    private static final Map<Direction, VoxelShape> SHAPES = new EnumMap(Direction.class);

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState blockState = level.m_8055_(pos.m_7494_());
        return !blockState.m_280296_() || blockState.m_280296_() || blockState.m_60734_() instanceof FenceGateBlock || blockState.m_60734_() instanceof MovingPistonBlock;
    }

    public BlockState m_5573_(BlockPlaceContext p_56188_) {
        // The stored facing is derived from the placement context's direction through m_122424_,
        // not taken from it as is.
        return this.m_49966_().m_61124_(f_54117_, p_56188_.m_8125_().m_122424_());
    }

    //Determines the actual voxel shape for our block based on both the below code and the Block stuff in getShape
    private static final Optional<VoxelShape> SHAPE = Stream.of(Block.m_49796_(1, 15, 1, 15, 16, 15),
            Block.m_49796_(1, 0, 1, 15, 15, 15)

    )

            .reduce((v1, v2) -> {
                // reduce folds the boxes pairwise, so with two boxes it runs once and the Optional
                // is present. Both boxes span 1 to 15 on x and z and together cover 0 to 16 on y,
                // in the units passed to Block.m_49796_.
                return Shapes.m_83113_(v1, v2, BooleanOp.f_82695_);
            });

    //Defines voxel shape for our block
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        // Every Direction key is filled by the constructor, so a state built by this class always
        // finds a shape here.
        return SHAPES.get(state.m_61143_(f_54117_));
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel worldIn, BlockPos pos, RandomSource random) {
        int i = state.m_61143_(MOISTURE);
        // Hydration wins over drying. For example, MOISTURE 3 next to water becomes 7 in one call,
        // while with no water and m_46758_ false it falls to 2, 1, 0 over three calls and then
        // stays at 0.
        if (isNearWater(worldIn, pos) || worldIn.m_46758_(pos.m_7494_())) {
            if (i < MAX_MOISTURE) {
                // Flag 2 on the write. The guard skips the write when MOISTURE is already 7.
                worldIn.m_7731_(pos, state.m_61124_(MOISTURE, MAX_MOISTURE), 2);
            }
        } else if (i > 0) {
            worldIn.m_7731_(pos, state.m_61124_(MOISTURE, i - 1), 2);
        }
    }


    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    private static boolean isNearWater(LevelReader worldIn, BlockPos pos) {
        // This is the allotment's own state, and canBeHydrated is asked about it once for each
        // scanned fluid, not about the scanned blocks.
        BlockState blockstate = worldIn.m_8055_(pos);

        // The box spans offsets -4 to 4, 0 to 1 and -4 to 4, which is 162 positions, and the scan
        // stops at the first fluid that hydrates.
        for (BlockPos blockpos : BlockPos.m_121940_(pos.m_7918_(-4, 0, -4), pos.m_7918_(4, 1, 4))) {
            if (blockstate.canBeHydrated(worldIn, pos, worldIn.m_6425_(blockpos), blockpos))
                return true;
        }

        // Forge water tickets are the fallback, so a position covered by FarmlandWaterManager
        // counts as wet even with no fluid in range.
        return FarmlandWaterManager.hasBlockWaterTicket(worldIn, pos);
    }

    //Define properties for blockstates
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> p_56191_) {
        super.m_7926_(p_56191_);
        // Both properties must be registered here, or the m_61124_ calls with them in the
        // constructor, m_5573_ and m_213898_ would throw.
        p_56191_.m_61104_(f_54117_, MOISTURE);
    }

    @Override
    public boolean m_7357_(BlockState p_56211_, BlockGetter p_56212_, BlockPos p_56213_, PathComputationType p_56214_) {
        return false;
    }

}
