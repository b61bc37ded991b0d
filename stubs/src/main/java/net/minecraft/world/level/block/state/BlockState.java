// Stand-in for Minecraft's BlockState: one state of a block (its property values); questions about it go to the block.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public Block m_60734_() { // getBlock
        return owner;
    }

    public boolean m_60713_(Block block) { // is
        return owner == block;
    }

    public boolean m_204336_(TagKey<Block> tag) { // is(tag)
        return ForgeRegistries.BLOCKS.tags().getTag(tag).contains(owner);
    }

    public boolean isAir() {
        return owner == Blocks.f_50016_;
    }

    public BlockState m_60717_(Rotation rotation) { // rotate
        return owner.m_6843_(this, rotation);
    }

    public boolean hasBlockEntity() {
        return owner instanceof EntityBlock;
    }

    public boolean isRandomlyTicking() {
        return owner.m_7923_(this);
    }

    public FluidState m_60819_() { // getFluidState
        return owner.getFluidState(this);
    }

    /** Solid for the game's older rules: a block with a collision box, not air and not a liquid. */
    public boolean m_280296_() { // isSolid
        return !isAir() && owner.hasCollision() && m_60819_().isEmpty();
    }

    public boolean m_280555_() { // blocksMotion
        return owner != Blocks.f_50033_ && m_280296_();
    }

    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return owner.getCollisionShape(this, level, pos, CollisionContext.empty());
    }

    /** Forge: whether water at fluidPos keeps this block (at pos) moist. */
    public boolean canBeHydrated(BlockGetter level, BlockPos pos, FluidState fluid, BlockPos fluidPos) {
        // Water always counts here; in Forge the block is asked, and it may override this.
        return fluid.getType() == Fluids.WATER;
    }
}
