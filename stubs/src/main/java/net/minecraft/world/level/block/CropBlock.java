// Stand-in for Minecraft's CropBlock: a plant on farmland that grows one age step now and then on random ticks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends BushBlock {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

    public CropBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(m_7959_(), 0));
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60713_(Blocks.f_50093_);
    }

    public IntegerProperty m_7959_() { // getAgeProperty
        return AGE;
    }

    public int m_7419_() { // getMaxAge
        return 7;
    }

    public int m_52305_(BlockState state) { // getAge
        return state.m_61143_(m_7959_());
    }

    public BlockState getStateForAge(int age) {
        return m_49966_().m_61124_(m_7959_(), age);
    }

    public boolean isMaxAge(BlockState state) {
        return m_52305_(state) >= m_7419_();
    }

    @Override
    public boolean m_7923_(BlockState state) {
        return !isMaxAge(state);
    }

    /** Grows one age step with a chance of 1 in (25 / speed + 1); moist farmland below makes it faster. Light is not simulated: always bright enough. */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = m_52305_(state);
        if (age < m_7419_()) {
            float speed = growthSpeed(level, pos);
            // No Forge crop-growth events are fired here, unlike the game.
            if (random.m_188503_((int) (25.0F / speed) + 1) == 0) {
                level.m_7731_(pos, getStateForAge(age + 1), 2);
            }
        }
    }

    /** Forge's rule: ground that sustains the plant (its mayPlaceOn) counts 1, moist farmland (the only fertile ground) 3. */
    private float growthSpeed(BlockGetter level, BlockPos pos) {
        float speed = 1.0F;
        BlockPos below = pos.m_7495_();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockState ground = level.m_8055_(below.m_7918_(dx, 0, dz));
                float bonus = 0.0F;
                if (m_6266_(ground, level, below.m_7918_(dx, 0, dz))) {
                    bonus = ground.m_60713_(Blocks.f_50093_) && ground.m_61143_(BlockStateProperties.f_61423_) > 0 ? 3.0F : 1.0F;
                }
                if (dx != 0 || dz != 0) {
                    bonus /= 4.0F;
                }
                speed += bonus;
            }
        }
        // The game also halves the speed when the same crop grows beside it in a row or
        // diagonally, and this stub does not.
        return speed;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AGE);
    }
}
