// Stand-in for Minecraft's LevelReader: a readable world: blocks, biome, sky, build height and collisions.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockAndTintGetter {
    boolean m_5776_(); // isClientSide

    Holder<Biome> m_204166_(BlockPos pos); // getBiome

    boolean m_45527_(BlockPos pos); // canSeeSky

    int m_141937_(); // getMinBuildHeight

    boolean m_46805_(BlockPos pos); // hasChunkAt (is the position loaded)

    boolean m_45786_(Entity entity); // noCollision

    boolean m_46855_(AABB box); // containsAnyLiquid
}
