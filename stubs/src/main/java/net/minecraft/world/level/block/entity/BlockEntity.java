// Stand-in for Minecraft's BlockEntity: data and behaviour attached to one block in a level (Forge: with capabilities).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

public abstract class BlockEntity implements ICapabilityProvider {
    private final BlockEntityType<?> type;
    protected Level f_58857_; // level
    protected final BlockPos f_58858_; // worldPosition
    private BlockState blockState;
    private boolean removed;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = pos.immutable();
        this.blockState = state;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    public BlockPos getBlockPos() {
        return f_58858_;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public void setBlockState(BlockState state) {
        this.blockState = state;
    }

    public Level getLevel() {
        return f_58857_;
    }

    public void setLevel(Level level) {
        this.f_58857_ = level;
    }

    public boolean hasLevel() {
        return f_58857_ != null;
    }

    /** Marks the block entity as changed, so the game would save it. */
    public void m_6596_() { // setChanged
        if (f_58857_ != null) {
            m_155232_(f_58857_, f_58858_, blockState);
        }
    }

    /** The level hears that the block entity at pos changed (nothing listens in the stand-in: no comparators, no saving to disk). */
    protected static void m_155232_(Level level, BlockPos pos, BlockState state) { // setChanged
    }

    public void m_142466_(CompoundTag tag) { // load
    }

    protected void m_183515_(CompoundTag tag) { // saveAdditional
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // This is always empty here, whereas Forge's block entity also answers with capabilities
        // attached to it by events.
        return LazyOptional.empty();
    }

    /** Forge: called when the block entity is added to a level. */
    public void onLoad() {
    }

    /** Forge: its capabilities stop being valid (it was removed). */
    public void invalidateCaps() {
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved() {
        removed = true;
        invalidateCaps();
    }

    public void clearRemoved() {
        removed = false;
    }
}
