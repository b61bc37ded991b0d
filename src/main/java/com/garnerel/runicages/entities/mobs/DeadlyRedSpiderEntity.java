/*
 * Defines a hostile climbing spider whose successful hits add MobEffects.f_19614_ for a time that
 * depends on difficulty. It only looks for players while m_213856_ is below 0.5, and spawn setup
 * rarely creates a Skeleton. Each server tick copies f_19862_ into bit 0 of a synced byte, and
 * m_6147_ reads that bit back alongside WallClimberNavigation. m_7301_ sends that same effect
 * through a Forge event before accepting it.
 */
package com.garnerel.runicages.entities.mobs;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WallClimberNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

public class DeadlyRedSpiderEntity extends Monster {

    /**
     * Byte of flag bits; the shown code uses only bit 0, for climbing, and m_8097_ starts the byte
     * at 0.
     */
    private static final EntityDataAccessor<Byte> DATA_FLAGS_ID = SynchedEntityData.m_135353_(DeadlyRedSpiderEntity.class, EntityDataSerializers.f_135027_);

    public DeadlyRedSpiderEntity(EntityType<? extends DeadlyRedSpiderEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(3, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(4, new SpiderAttackGoal(this));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new SpiderTargetGoal<>(this, Player.class));
    }

    @Override
    public double m_6048_() {
        // Half the height from m_20206_.
        return (double) this.m_20206_() * 0.5F;
    }

    @Override
    protected PathNavigation m_6037_(Level p_33802_) {
        return new WallClimberNavigation(this, p_33802_);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_FLAGS_ID, (byte) 0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            // Climbing follows f_19862_ on every server tick, and the synced byte carries it to
            // the other side.
            this.setClimbing(this.f_19862_);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // 0.3F widened to double is 0.30000001192092896, not exactly 0.3.
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 12.4D)
                .m_22268_(Attributes.f_22279_, (double) 0.3F);
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12432_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12434_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12433_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState block) {
        this.m_5496_(SoundEvents.f_12435_, 0.15F, 1.0F);
    }

    @Override
    public boolean m_6147_() {
        return this.isClimbing();
    }

    @Override
    public void m_7601_(BlockState blockIn, Vec3 motionMultiplierIn) {
        // For Blocks.f_50033_ the call is dropped and its multiplier is ignored; every other block
        // goes to the superclass.
        if (!blockIn.m_60713_(Blocks.f_50033_)) {
            super.m_7601_(blockIn, motionMultiplierIn);
        }

    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    @Override
    public boolean m_7301_(MobEffectInstance effectInstance) {
        // For MobEffects.f_19614_ the answer comes from a Forge MobEffectEvent.Applicable. Only an
        // explicit ALLOW returns true, so DEFAULT and DENY both refuse the effect.
        if(effectInstance.m_19544_() == MobEffects.f_19614_) {
            net.minecraftforge.event.entity.living.MobEffectEvent.Applicable event = new net.minecraftforge.event.entity.living.MobEffectEvent.Applicable(this, effectInstance);
            MinecraftForge.EVENT_BUS.post(event);
            return event.getResult() == net.minecraftforge.eventbus.api.Event.Result.ALLOW;
        }
        return super.m_7301_(effectInstance);
    }

    public boolean isClimbing() {
        return (this.f_19804_.m_135370_(DATA_FLAGS_ID) & 1) != 0;
    }

    /**
     * Changes only bit 0: OR 1 sets it and AND -2 (…11111110) clears it, so 0b11 becomes 0b10 and
     * the other bits are kept.
     */
    public void setClimbing(boolean climbing) {
        byte flags = this.f_19804_.m_135370_(DATA_FLAGS_ID);
        if (climbing) {
            flags = (byte) (flags | 1);
        } else {
            flags = (byte) (flags & -2);
        }

        this.f_19804_.m_135381_(DATA_FLAGS_ID, flags);
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        if(super.m_7327_(entityIn)) {
            if(entityIn instanceof LivingEntity)
            {
                // NORMAL gives 9 seconds, HARD gives 20, and any other difficulty gives 0, which
                // adds nothing. Multiplying by 20 gives ticks, so 9 becomes 180 and 20 becomes
                // 400, at amplifier 0.
                int poisonSeconds = 0;
                if(this.m_9236_().m_46791_() == Difficulty.NORMAL)
                    poisonSeconds = 9;
                else if(this.m_9236_().m_46791_() == Difficulty.HARD)
                    poisonSeconds = 20;
                if(poisonSeconds > 0)
                    ((LivingEntity) entityIn).m_7292_(new MobEffectInstance(MobEffects.f_19614_, poisonSeconds * 20, 0));
            }
        // True for any hit the superclass reports, whether or not an effect was added.
        return true;
        } else
            return false;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor worldIn, DifficultyInstance difficultyIn, MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
        spawnDataIn = super.m_6518_(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
        RandomSource random = worldIn.m_213780_();
        // m_188503_(100) == 0 is a 1 in 100 chance per call, and the returned spawn data is not
        // affected.
        if (random.m_188503_(100) == 0) {
            Skeleton skeletonEntity = EntityType.f_20524_.m_20615_(this.m_9236_());
            if (skeletonEntity != null) {
                // The Skeleton takes this spider's position and yaw with pitch 0. It is set up
                // through its own m_6518_ with no group data or tag, then passed to m_20329_ with
                // this spider.
                skeletonEntity.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
                skeletonEntity.m_6518_(worldIn, difficultyIn, reason, null, null);
                skeletonEntity.m_20329_(this);
            }
        }

        return spawnDataIn;
    }

    @Override
    protected float m_6431_(Pose p_33675_, EntityDimensions p_33676_) {
        // Fixed 0.45 for every pose and size.
        return 0.45F;
    }

    static class SpiderTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
        public SpiderTargetGoal(DeadlyRedSpiderEntity spider, Class<T> target) {
            super(spider, target, true);
        }

        @Override
        public boolean m_8036_() {
            float brightness = this.f_26135_.m_213856_();
            // At 0.5 or above the goal never starts; below that, super decides.
            if (brightness >= 0.5F) {
                return false;
            }
            return super.m_8036_();
        }
    }

    static class SpiderAttackGoal extends MeleeAttackGoal {
        public SpiderAttackGoal(DeadlyRedSpiderEntity spider) {
            super(spider, 1.0D, true);
        }

        @Override
        public boolean m_8036_() {
            // Refuses to start while m_20160_ is true.
            return super.m_8036_() && !this.f_25540_.m_20160_();
        }

        @Override
        public boolean m_8045_() {
            float brightness = this.f_25540_.m_213856_();
            // At 0.5 or above, each check has a 1 in 100 chance to clear the target and stop;
            // otherwise super decides.
            if (brightness >= 0.5F && this.f_25540_.m_217043_().m_188503_(100) == 0) {
                this.f_25540_.m_6710_(null);
                return false;
            }
            return super.m_8045_();
        }

        @Override
        protected double m_6639_(LivingEntity attackTarget) {
            // 4 plus the target's m_20205_, for example 4.6 for 0.6.
            return (double) (4.0F + attackTarget.m_20205_());
        }
    }

}
