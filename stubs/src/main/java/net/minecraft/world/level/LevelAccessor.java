// Stand-in for Minecraft's LevelAccessor: a world that can also be changed, with its random and difficulty.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags); // setBlock

    boolean m_7471_(BlockPos pos, boolean isMoving); // removeBlock

    boolean m_7967_(Entity entity); // addFreshEntity

    RandomSource m_213780_(); // getRandom

    Difficulty m_46791_(); // getDifficulty
}
