/*
 * Defines an Animal subclass with fixed wandering, panic and look goals, plus a retaliation goal
 * whose helpers are limited to other UnicornEntity instances for which m_6162_ is false.
 * createAttributes supplies two attribute values, the sound overrides return fixed SoundEvents,
 * and spawning checks are handed straight to Animal. Offspring always come from the registered
 * EntityTypeInit.UNICORN type, and group data is defaulted before the superclass spawn setup runs.
 */
package com.garnerel.runicages.entities.mobs;

import com.garnerel.runicages.registry.EntityTypeInit;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class UnicornEntity extends Animal {
    public UnicornEntity(EntityType<? extends UnicornEntity> type, Level worldIn) {
        super(type, worldIn);
    }



    /**
     * The superclass goals are added first, then eight goals on f_21345_ with the integers 0 to 8
     * and one target goal on f_21346_. The numbers passed to each goal are its settings: 1.2D for
     * PanicGoal, 1.0D for following and strolling, 0.7D for the water-avoiding stroll and a 6.0F
     * range for looking at players.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new PanicGoal(this, 1.2D));
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.7D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new UnicornHurtByTargetGoal());
    }

    /**
     * Returns the unbuilt builder from Mob.m_21552_ with f_22276_ set to 10.0D and f_22279_ set to
     * 0.5D, so the caller finishes building it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.5D);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_11971_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_11978_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11975_;
    }

    /**
     * Plays SoundEvents.f_12035_ with 0.15F and 1.0F for every call; pPos and pBlock are not read,
     * so every block gives the same sound.
     */
    @Override
    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        this.m_5496_(SoundEvents.f_12035_, 0.15F, 1.0F);

    }



    /**
     * Adds no unicorn-specific condition and passes all five arguments through unchanged, so
     * spawning follows exactly the Animal rule.
     */
    public static boolean checkSpawnRules(EntityType<UnicornEntity> unicornEntityEntityType, LevelAccessor world, MobSpawnType spawnType, BlockPos blockPos, RandomSource random) {

        return Animal.m_218104_(unicornEntityEntityType, world, spawnType, blockPos, random);

    }

    /**
     * pOtherParent is never read, so the result is a fresh entity from the registered type with
     * nothing taken from either parent.
     */
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pServerLevel, AgeableMob pOtherParent) {
        return EntityTypeInit.UNICORN.get().m_20615_(pServerLevel);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pSpawnType, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        // When no group data is passed in, an AgeableMobGroupData built with 1.0F is used, so the
        // superclass call always receives a non-null value.
        if (pSpawnData == null) {
            pSpawnData = new AgeableMob.AgeableMobGroupData(1.0F);
        }



        return super.m_6518_(pLevel, pDifficulty, pSpawnType, pSpawnData, pDataTag);
    }

    /**
     * This is an inner (non-static) class, so it is bound to its enclosing unicorn through
     * UnicornEntity.this and can only be created from inside an instance.
     */
    class UnicornHurtByTargetGoal extends HurtByTargetGoal {
        public UnicornHurtByTargetGoal() {
            super(UnicornEntity.this);
        }

        /**
         * The superclass start runs first; the extra calls run afterwards only when m_6162_ is
         * true, so an entity failing that check keeps the standard behaviour unchanged.
         */
        @Override
        public void m_8056_() {
            super.m_8056_();
            // Babies call nearby adults for help instead of retaliating themselves
            if (UnicornEntity.this.m_6162_()) {
                this.m_26047_();
                this.m_8041_();
            }

        }

        /**
         * Filters helpers: the superclass handling is applied only when mobIn is a UnicornEntity
         * and its m_6162_ is false. Any other mob type, and any unicorn where m_6162_ is true, is
         * skipped silently.
         */
        @Override
        protected void m_5766_(Mob mobIn, LivingEntity targetIn) {
            if (mobIn instanceof UnicornEntity && !mobIn.m_6162_()) {
                super.m_5766_(mobIn, targetIn);
            }

        }
    }


}
