// Stand-in for Minecraft's Animal: an ageable creature with food it likes and the game's animal spawn rule.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.util.RandomSource;

public abstract class Animal extends AgeableMob {
    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /** Whether the stack is food this animal can be bred with; a plain animal takes none. */
    public boolean m_6898_(ItemStack stack) { // isFood
        // Minecraft's base Animal takes wheat; this one takes nothing.
        return false;
    }

    /** Animals spawn on grass where it is bright enough. */
    public static boolean m_218104_(EntityType<? extends Animal> type, LevelAccessor level, MobSpawnType reason, BlockPos pos,
            RandomSource random) { // checkAnimalSpawnRules
        return level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_) && m_186209_(level, pos);
    }

    /** The stand-in has no light engine: the level is always bright enough. */
    protected static boolean m_186209_(LevelAccessor level, BlockPos pos) { // isBrightEnoughToSpawn
        return true;
    }
}
