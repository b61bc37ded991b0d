/*
 * Defines a passive animal mob with no offspring that moves itself by random short-range
 * teleports. Teleports are tried on a random roll each AI step where `m_45527_` holds, and after
 * most hits from sources that are not living entities. One hit in ten is dodged by up to 64
 * teleport tries instead of taking damage. `teleport()` picks a random nearby point, and the
 * private overload checks the ground beneath it, lets the Forge ender-teleport event cancel or
 * move the destination, then moves the mob and plays particles, a game event and sounds.
 * `randomTeleport` is a separate ground-snapping move that puts the mob back where it started on
 * failure.
 */
package com.garnerel.runicages.entities.mobs;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.EntityTeleportEvent;

import org.jetbrains.annotations.Nullable;

public class ImpEntity extends Animal {

    public ImpEntity(EntityType<? extends Animal> entityType, Level level)
    {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));

    }

    public static AttributeSupplier.Builder createAttributes() {
        // Sets two attribute values, 4.0 and 0.23.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 4.0D).m_22268_(Attributes.f_22279_, (double)0.23F);
    }


    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob otherParent) {
        // Returns null, so this mob produces no offspring.
        return null;
    }

    public static boolean checkSpawnRules(EntityType<ImpEntity> entityType, LevelAccessor level, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource random) {
        return Animal.m_218104_(entityType, level, mobSpawnType, blockPos, random);
    }

    protected boolean teleport()
    {
        // Only runs when `m_5776_` is false and `m_6084_` holds; otherwise it reports failure
        // without moving.
        if (!this.m_9236_().m_5776_() && this.m_6084_()) {
            // Horizontal offsets fall in [-8, 8) and the vertical offset `nextInt(16) - 8` in
            // -8..7, so the target lies within a 16-wide box around the mob.
            double x = this.m_20185_() + (this.f_19796_.m_188500_() - 0.5D) * 16.0D;
            double y = this.m_20186_() + (double)(this.f_19796_.m_188503_(16) - 8);
            double z = this.m_20189_() + (this.f_19796_.m_188500_() - 0.5D) * 16.0D;
            return this.teleport(x, y, z);
        }
        else
        {
            return false;
        }
    }

    @Override
    protected void m_8024_() {
        float roll = this.f_19796_.m_188501_();



        // The second draw must fall below (roll − 0.4)·2/30. Example: roll 0.9 needs a draw under
        // 1/30, about 3.3%; roll 0.6 needs one under about 1.3%. Rolls of 0.5 or less never
        // teleport.
        if (roll > 0.5F && this.m_9236_().m_45527_(this.m_20183_()) && this.f_19796_.m_188501_() * 30.0F < (roll - 0.4F) * 2.0F) {
            this.teleport();
        }

        super.m_8024_();
    }

    private boolean teleport(double x, double y, double z)
    {
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos(x, y, z);

        // Drop down to the first block that blocks motion
        while(mutablePos.m_123342_() > this.m_9236_().m_141937_() && !this.m_9236_().m_8055_(mutablePos).m_280555_()) {
            mutablePos.m_122173_(Direction.DOWN);
        }

        BlockState blockstate = this.m_9236_().m_8055_(mutablePos);
        boolean blocksMotion = blockstate.m_280555_();
        boolean isWater = blockstate.m_60819_().m_205070_(FluidTags.f_13131_);
        // Fails if the drop reached the world floor without hitting a motion-blocking block, or if
        // that block holds water.
        if (blocksMotion && !isWater) {
            // The event receives the original x, y, z, not the dropped position, and the move uses
            // the event's coordinates, so a listener can cancel or redirect it.
            EntityTeleportEvent.EnderEntity event = ForgeEventFactory.onEnderTeleport(this, x, y, z);
            if (event.isCanceled()) return false;
            // Position saved before moving, so the game event is sent from where the mob left.
            Vec3 vec3 = this.m_20182_();
            boolean teleported = this.m_20984_(event.getTargetX(), event.getTargetY(), event.getTargetZ(), true);
            // The particle position is read after the move, so the particles appear at the arrival
            // point.
            this.m_9236_().m_7106_(ParticleTypes.f_123777_, this.m_20208_(0.5D), this.m_20187_() - 0.25D, this.m_20262_(0.5D), (this.f_19796_.m_188500_() - 0.5D) * 2.0D, -this.f_19796_.m_188500_(), (this.f_19796_.m_188500_() - 0.5D) * 2.0D);
            this.m_9236_().m_214171_(GameEvent.f_238175_, vec3, GameEvent.Context.m_223717_(this));
            if (!this.m_20067_()) {
                // One sound plays at the previous-tick coordinates and a second from the mob; both
                // are skipped when `m_20067_` holds.
                this.m_9236_().m_6263_(null, this.f_19854_, this.f_19855_, this.f_19856_, SoundEvents.f_11852_, this.m_5720_(), 1.0F, 1.0F);
                this.m_5496_(SoundEvents.f_11852_, 1.0F, 1.0F);
            }

            return teleported;
        } else {
            return false;
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {

        Random rand = new Random();
        // Uses a new `java.util.Random` each call rather than the entity's random source; values
        // 0–9 out of 0–99 give the 10%.
        int chance = rand.nextInt(100);

        if (chance <= 9) // 10% chance to dodge the damage by teleporting, up to 64 attempts
        {
            source.m_7640_();
            for(int i = 0; i < 64; ++i) {
                if (this.teleport()) {
                    // Neither return in this branch calls the superclass, so no damage is applied
                    // whether the dodge succeeds or all 64 tries fail.
                    return true;
                }
            }
            return false;
        }


        boolean hurt = super.m_6469_(source, amount);
        // After damage, on the server only, a source whose `m_7639_` is not a `LivingEntity`
        // triggers a teleport 9 times in 10.
        if (!this.m_9236_().m_5776_() && !(source.m_7639_() instanceof LivingEntity) && this.f_19796_.m_188503_(10) != 0) {
            this.teleport();
        }

        return hurt;
    }

    /**
     * Tries to teleport to the given position, dropping down onto the first solid block below it.
     */
    public boolean randomTeleport(int targetX, int targetY, int targetZ, boolean broadcastEvent) {
                // Start coordinates are kept so a failed move can be undone.
                double startX = this.m_20185_();
                double startY = this.m_20186_();
                double startZ = this.m_20189_();
                double landingY = (double)targetY;
                boolean success = false;
                BlockPos blockpos = new BlockPos(targetX, targetY, targetZ);
                Level level = this.m_9236_();
                // Only proceeds when `m_46805_` holds for the target; otherwise success stays
                // false and the mob is left in place.
                if (level.m_46805_(blockpos)) {
                    boolean foundGround = false;

                    // Walks down one block at a time until the block beneath is motion-blocking.
                    // Example: target y 70 with air at 69 and 68 and solid at 67 lands at 68. If
                    // the floor is reached first, nothing moves.
                    while(!foundGround && blockpos.m_123342_() > level.m_141937_()) {
                        BlockPos below = blockpos.m_7495_();
                        BlockState blockstate = level.m_8055_(below);
                        if (blockstate.m_280555_()) {
                            foundGround = true;
                        } else {
                            --landingY;
                            blockpos = below;
                        }
                    }

                    if (foundGround) {
                        this.m_6021_((double)targetX, landingY, (double)targetZ);
                        // The move is kept only when `m_45786_` holds and `m_46855_` reports
                        // nothing for the new bounding box; otherwise it is reverted below.
                        if (level.m_45786_(this) && !level.m_46855_(this.m_20191_())) {
                            success = true;
                        }
                    }
                }

                if (!success) {
                    this.m_6021_(startX, startY, startZ);
                    return false;
                } else {
                    if (broadcastEvent) {
                        // The level is sent byte 46 for this mob only when `broadcastEvent` is
                        // true.
                        level.m_7605_(this, (byte)46);
                    }

                    // Runs only after a kept move, right before returning true.
                    this.m_21573_().m_26573_();

                    return true;
                }
                }
}
