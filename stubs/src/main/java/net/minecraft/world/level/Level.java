// Stand-in for Minecraft's Level: a world holding block states by position (air where unset), block entities and entities, on the server or the client side.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
    public static final int MIN_BUILD_HEIGHT = -64;
    public static final int MAX_BUILD_HEIGHT = 320;

    public final boolean f_46443_; // isClientSide
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final RandomSource random = RandomSource.create();
    private final Holder<Biome> biome = Holder.direct(Biome.PLAINS, Biome.TAGS);
    private Difficulty difficulty = Difficulty.NORMAL;
    private boolean raining;

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() { // isClientSide
        return f_46443_;
    }

    /** The level whose blocks this one shows (itself; the client level shows the server's). */
    protected Level blockSource() {
        return this;
    }

    // ---- blocks

    @Override
    public BlockState m_8055_(BlockPos pos) { // getBlockState
        // Outside the build height this also gives the unset default; Minecraft gives void air
        // there.
        BlockState state = blockSource().blocks.get(pos);
        return state == null ? Blocks.f_50016_.m_49966_() : state;
    }

    @Override
    public FluidState m_6425_(BlockPos pos) { // getFluidState
        return m_8055_(pos).m_60819_();
    }

    /**
     * Puts the state at the position: the old block hears of it (onRemove, which by default removes a block entity whose block changed),
     * and a block that has a block entity gets a new one (or keeps its own). Neighbour and client updates are not simulated; flags are kept for the callers.
     */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
        if (!m_46805_(pos)) {
            return false;
        }
        BlockPos at = pos.immutable();
        BlockState old = m_8055_(at);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(at);
        } else {
            blocks.put(at, state);
        }
        // Runs on both sides with no onPlace after; Minecraft calls onRemove on the server only,
        // then the new state's onPlace.
        old.m_60734_().m_6810_(old, this, at, state, (flags & 64) != 0);
        if (state.hasBlockEntity()) {
            BlockEntity existing = blockEntities.get(at);
            if (existing == null) {
                BlockEntity created = ((EntityBlock) state.m_60734_()).m_142194_(at, state);
                if (created != null) {
                    setBlockEntity(created);
                }
            } else {
                existing.setBlockState(state);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { // setBlockAndUpdate
        return m_7731_(pos, state, 3);
    }

    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) { // removeBlock
        return m_7731_(pos, m_6425_(pos).createLegacyBlock(), 3 | (isMoving ? 64 : 0));
    }

    /** The positions holding a block other than air, in the order they were first set. */
    public List<BlockPos> getBlockPositions() {
        return new ArrayList<>(blockSource().blocks.keySet());
    }

    // ---- block entities

    @Override
    public BlockEntity m_7702_(BlockPos pos) { // getBlockEntity
        return blockSource().blockEntities.get(pos);
    }

    /** Adds the block entity at its position (replacing any there), in this level, and lets it load. */
    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        // Kept even if the block here has no block entity; Minecraft's chunk skips it with a
        // warning.
        BlockEntity previous = blockEntities.put(pos, blockEntity);
        if (previous != null && previous != blockEntity) {
            previous.setRemoved();
        }
        blockEntity.setLevel(this);
        blockEntity.clearRemoved();
        blockEntity.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) {
            removed.setRemoved();
        }
    }

    // ---- entities

    public boolean m_7967_(Entity entity) { // addFreshEntity
        // Always adds and returns true; Minecraft's server refuses a UUID already present.
        entity.setLevel(this);
        entity.gatherCapabilities();
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() {
        entities.removeIf(Entity::m_213877_);
        return entities;
    }

    /** The entities of the class whose bounding box overlaps the box. */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { // getEntitiesOfClass
        List<T> found = new ArrayList<>();
        for (Entity entity : getEntities()) {
            if (type.isInstance(entity) && overlaps(entity.m_20191_(), box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    private static boolean overlaps(AABB a, AABB b) {
        return a.f_82288_ < b.f_82291_ && a.f_82291_ > b.f_82288_ && a.f_82289_ < b.f_82292_ && a.f_82292_ > b.f_82289_
                && a.f_82290_ < b.f_82293_ && a.f_82293_ > b.f_82290_;
    }

    /** No block's collision shape overlaps the entity's bounding box. */
    @Override
    public boolean m_45786_(Entity entity) { // noCollision
        // Blocks only; Minecraft also counts the world border and colliding entities.
        AABB box = entity.m_20191_();
        for (BlockPos pos : BlockPos.m_121940_(BlockPos.m_274561_(box.f_82288_, box.f_82289_, box.f_82290_),
                BlockPos.m_274561_(box.f_82291_, box.f_82292_, box.f_82293_))) {
            double x = pos.m_123341_();
            double y = pos.m_123342_();
            double z = pos.m_123343_();
            if (m_8055_(pos).getCollisionShape(this, pos).intersects(box.f_82288_ - x, box.f_82289_ - y, box.f_82290_ - z,
                    box.f_82291_ - x, box.f_82292_ - y, box.f_82293_ - z)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean m_46855_(AABB box) { // containsAnyLiquid
        for (BlockPos pos : BlockPos.m_121940_(BlockPos.m_274561_(box.f_82288_, box.f_82289_, box.f_82290_),
                BlockPos.m_274561_(box.f_82291_, box.f_82292_, box.f_82293_))) {
            if (!m_6425_(pos).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** The game's entity event (hurt flash, teleport particles...) sent to clients: nothing to show in the stand-in. */
    public void m_7605_(Entity entity, byte event) { // broadcastEntityEvent
    }

    // ---- the world around

    @Override
    public Holder<Biome> m_204166_(BlockPos pos) { // getBiome
        return biome;
    }

    /** Nothing but air above the position (light is not simulated). */
    @Override
    public boolean m_45527_(BlockPos pos) { // canSeeSky
        // Any block above, glass too, hides the sky here; Minecraft goes by full sky light.
        for (BlockPos other : blockSource().blocks.keySet()) {
            if (other.m_123341_() == pos.m_123341_() && other.m_123343_() == pos.m_123343_() && other.m_123342_() > pos.m_123342_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int m_141937_() { // getMinBuildHeight
        return MIN_BUILD_HEIGHT;
    }

    /** The whole flat level is loaded; only positions outside the build height are not. */
    @Override
    public boolean m_46805_(BlockPos pos) { // hasChunkAt
        return pos.m_123342_() >= MIN_BUILD_HEIGHT && pos.m_123342_() < MAX_BUILD_HEIGHT;
    }

    @Override
    public RandomSource m_213780_() { // getRandom
        return random;
    }

    @Override
    public Difficulty m_46791_() { // getDifficulty
        return difficulty;
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        return new DifficultyInstance(difficulty);
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    public boolean m_46758_(BlockPos pos) { // isRainingAt
        return raining && m_45527_(pos) && m_204166_(pos).m_203334_().hasPrecipitation();
    }

    // ---- sounds, particles and game events: accepted and ignored

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) { // addParticle
    }

    public void m_214171_(GameEvent event, Vec3 position, GameEvent.Context context) { // gameEvent
    }

    // ---- ticking

    /** One game tick: every entity ticks, then every block entity through its block's ticker. */
    public void tick() {
        for (Entity entity : new ArrayList<>(getEntities())) {
            if (!entity.m_213877_()) {
                entity.tick();
            }
        }
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            if (!blockEntity.isRemoved()) {
                tickBlockEntity(blockEntity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        BlockState state = m_8055_(pos);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntityTicker<T> ticker = entityBlock.m_142354_(this, state, (BlockEntityType<T>) blockEntity.getType());
            if (ticker != null) {
                ticker.m_155252_(this, pos, state, blockEntity);
            }
        }
    }

    private static final RecipeManager RECIPES = new RecipeManager();

    public RecipeManager m_7465_() { // getRecipeManager
        return RECIPES;
    }
}
