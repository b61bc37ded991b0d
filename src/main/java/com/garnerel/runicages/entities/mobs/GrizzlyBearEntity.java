/*
 * Models a neutral animal mob that keeps anger in a timer plus a target UUID, rears up as a
 * warning before it bites, and grows taller while reared. The melee goal sets a synced standing
 * flag on the server. Each client tick moves a 0–6 counter one step toward that flag and refreshes
 * dimensions when it changed, and `m_6972_` and `getStandingAnimationScale` turn the counter into
 * height and render scale. The target goals let adults defend nearby cubs from players, while hurt
 * cubs call adults instead of fighting. A custom spawn rule limits placement inside the grizzly
 * biome tag to blocks from a block tag.
 */
package com.garnerel.runicages.entities.mobs;

import com.garnerel.runicages.registry.EntityTypeInit;

import java.util.Iterator;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Salmon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class GrizzlyBearEntity extends Animal implements NeutralMob {
    /**
     * Synced boolean that starts false (see `m_8097_`). Only the melee goal and its stop method
     * write it, and the client tick reads it through `isStanding`.
     */
    private static final EntityDataAccessor<Boolean> DATA_STANDING_ID = SynchedEntityData.m_135353_(GrizzlyBearEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Upper bound of the client stand counter, and the divisor that turns the counter into a 0–1
     * fraction for height and render scale.
     */
    private static final float STAND_ANIMATION_TICKS = 6.0F;
    /**
     * Counter value from the previous client tick, kept so rendering can interpolate and the tick
     * can tell whether the counter moved.
     */
    private float clientSideStandAnimationO;
    private float clientSideStandAnimation;
    /**
     * Countdown that limits the warning sound: `playWarningSound` only plays when it is zero or
     * below, then sets it to 40, and every tick lowers it by one, so a warning plays at most once
     * every 40 ticks.
     */
    private int warningSoundTicks;

    /**
     * Range built from the bounds 20 and 39; `m_6825_` draws a new anger time from it using the
     * entity's random source.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    @Nullable
    private UUID persistentAngerTarget;

    /**
     * Items accepted by `m_6898_`, which tests a stack against this ingredient.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(Items.f_42410_, Items.f_42780_, Items.f_42527_, Items.f_42579_, Items.f_42581_, Items.f_42526_, Items.f_42658_, Items.f_42485_, Items.f_42697_);

    public GrizzlyBearEntity(EntityType<? extends GrizzlyBearEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob otherParent) {
        // Offspring is always a fresh grizzly from the registered entity type, whatever the other
        // parent is.
        return EntityTypeInit.GRIZZLY_BEAR.get().m_20615_(serverLevel);
    }

    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Melee and panic share number 1; the panic goal's own condition decides when fleeing
        // applies.
        this.f_21345_.m_25352_(1, new GrizzlyBearMeleeAttackGoal());
        this.f_21345_.m_25352_(1, new GrizzlyBearPanicGoal());
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.25D));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // The hurt-by goal runs before the cub-defence goal, which runs before general player
        // targeting and the prey goals at 4.
        this.f_21346_.m_25352_(1, new GrizzlyBearHurtByTargetGoal());
        this.f_21346_.m_25352_(2, new GrizzlyBearAttackPlayersGoal());
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Fox.class, 10, true, true, (Predicate)null));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Chicken.class, 10, true, true, (Predicate)null));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Rabbit.class, 10, true, true, (Predicate)null));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Salmon.class, 10, true, true, (Predicate)null));
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Sets four attribute values: 20, 20, 0.32 and 4. `m_7327_` casts the `f_22281_` value to
        // int as hit damage, so 4.0 deals 4.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22277_, 20.0D).m_22268_(Attributes.f_22279_, 0.32D).m_22268_(Attributes.f_22281_, 4.0D);
    }

    static TagKey<Block> GRIZZLY_BLOCKS =
            TagKey.m_203882_(Registries.f_256747_,
                    new ResourceLocation("runicages", "grizzly_bear_spawnable_blocks"));

    static TagKey<Biome> GRIZZLY_BIOMES =
            TagKey.m_203882_(Registries.f_256952_,
                    new ResourceLocation("runicages", "grizzly_biomes"));

    public static boolean checkGrizzlyBearSpawnRules(EntityType<GrizzlyBearEntity> entityType, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        Holder<Biome> biome = level.m_204166_(pos);
        // Outside the grizzly biomes the normal animal spawn rules apply
        if (!biome.m_203656_(GRIZZLY_BIOMES)) return Animal.m_218104_(entityType, level, spawnType, pos, random);
        // Inside the biome tag, the block state at `pos.m_7495_()` must belong to `GRIZZLY_BLOCKS`
        // and `Animal.m_186209_` must pass; the generic animal rule is not consulted there.
        return Animal.m_186209_(level, pos) && level.m_8055_(pos.m_7495_()).m_204336_(GRIZZLY_BLOCKS);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // The anger data is read from the same tag that `m_7380_` writes it to, so the two helpers
        // must stay paired.
        this.m_147285_(this.m_9236_(), tag);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        this.m_21678_(tag);
    }

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int time) {
        this.remainingPersistentAngerTime = time;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    protected SoundEvent m_7515_() {
        // Picks between two ambient sounds using `m_6162_`, the same check the goals use to tell
        // cubs from adults.
        return this.m_6162_() ? SoundEvents.f_12281_ : SoundEvents.f_12280_;
    }

    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12283_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12282_;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        // Step sound plays at volume 0.15 and pitch 1.0.
        this.m_5496_(SoundEvents.f_12284_, 0.15F, 1.0F);
    }

    protected void playWarningSound() {
        if (this.warningSoundTicks <= 0) {
            this.m_5496_(SoundEvents.f_12285_, 1.0F, this.m_6100_());
            this.warningSoundTicks = 40;
        }
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_STANDING_ID, false);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Client only: the stand counter exists only on this side, so the server's counter stays 0
        // and its dimensions never scale.
        if (this.m_9236_().f_46443_) {
            // A difference here means the counter moved last tick, so `m_6210_` is called to
            // re-read the scaled dimensions.
            if (this.clientSideStandAnimation != this.clientSideStandAnimationO) {
                this.m_6210_();
            }

            this.clientSideStandAnimationO = this.clientSideStandAnimation;
            if (this.isStanding()) {
                // The counter moves one per tick and is clamped to 0–6, so rearing fully from 0
                // takes six ticks, and so does dropping back.
                this.clientSideStandAnimation = Mth.m_14036_(this.clientSideStandAnimation + 1.0F, 0.0F, STAND_ANIMATION_TICKS);
            } else {
                this.clientSideStandAnimation = Mth.m_14036_(this.clientSideStandAnimation - 1.0F, 0.0F, STAND_ANIMATION_TICKS);
            }
        }

        if (this.warningSoundTicks > 0) {
            --this.warningSoundTicks;
        }

        // Server only, which is why the cast to `ServerLevel` holds; anger bookkeeping goes
        // through `m_21666_` each tick.
        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        if (this.clientSideStandAnimation > 0.0F) {
            // Worked example: a counter of 3 gives progress 0.5 and height ×1.5; a full counter of
            // 6 doubles the height. Width is never scaled.
            float standProgress = this.clientSideStandAnimation / STAND_ANIMATION_TICKS;
            float heightScale = 1.0F + standProgress;
            return super.m_6972_(pose).m_20390_(1.0F, heightScale);
        } else {
            return super.m_6972_(pose);
        }
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Damage is the `f_22281_` attribute truncated to int; `m_19970_` runs only when the hit
        // landed.
        boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), (int)this.m_21133_(Attributes.f_22281_));
        if (hurt) {
            this.m_19970_(this, target);
        }

        return hurt;
    }

    public boolean isStanding() {
        return this.f_19804_.m_135370_(DATA_STANDING_ID);
    }

    public void setStanding(boolean standing) {
        this.f_19804_.m_135381_(DATA_STANDING_ID, standing);
    }

    public float getStandingAnimationScale(float partialTick) {
        // Blends the previous and current counters by partialTick, then divides by 6 to get 0–1;
        // for example O=2, current=3, partialTick=0.5 gives 2.5/6 ≈ 0.42.
        return Mth.m_14179_(partialTick, this.clientSideStandAnimationO, this.clientSideStandAnimation) / STAND_ANIMATION_TICKS;
    }

    protected float m_6108_() {
        return 0.98F;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // When the caller passes no group data, an `AgeableMobGroupData` built with 1.0F is
        // supplied before delegating.
        if (spawnData == null) {
            spawnData = new AgeableMob.AgeableMobGroupData(1.0F);
        }

        return super.m_6518_(level, difficulty, spawnType, spawnData, tag);
    }

    /**
     * Uses range 20 instead of the 10 used by the general player goal, and only fires for adults
     * guarding a cub.
     */
    class GrizzlyBearAttackPlayersGoal extends NearestAttackableTargetGoal<Player> {

        public GrizzlyBearAttackPlayersGoal() {
            super(GrizzlyBearEntity.this, Player.class, 20, true, true, (Predicate)null);
        }

        // Adults only target players while a cub is nearby
        @Override
        public boolean m_8036_() {
            if (GrizzlyBearEntity.this.m_6162_()) {
                return false;
            } else {
                if (super.m_8036_()) {
                    // The search box is the bear's bounds grown by 8, 4 and 8. The bear itself
                    // appears in the list, but as an adult it never matches the cub check.
                    Iterator iterator = GrizzlyBearEntity.this.m_9236_().m_45976_(GrizzlyBearEntity.class, GrizzlyBearEntity.this.m_20191_().m_82377_(8.0D, 4.0D, 8.0D)).iterator();

                    while(iterator.hasNext()) {
                        GrizzlyBearEntity grizzlyBear = (GrizzlyBearEntity)iterator.next();
                        if (grizzlyBear.m_6162_()) {
                            return true;
                        }
                    }
                }

                return false;
            }
        }

        @Override
        protected double m_7623_() {
            // Halves the distance value from the superclass for this goal only.
            return super.m_7623_() * 0.5D;
        }
    }

    class GrizzlyBearHurtByTargetGoal extends HurtByTargetGoal {
        public GrizzlyBearHurtByTargetGoal() {
            super(GrizzlyBearEntity.this);
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            // For a cub, `m_26047_` and `m_8041_` run right after start; together with `m_5766_`
            // below, the target is handed only to adult grizzlies.
            if (GrizzlyBearEntity.this.m_6162_()) {
                this.m_26047_();
                this.m_8041_();
            }

        }

        @Override
        protected void m_5766_(Mob mob, LivingEntity target) {
            // Passes the target on only to `GrizzlyBearEntity` mobs that fail the cub check, so
            // other species and cubs are skipped.
            if (mob instanceof GrizzlyBearEntity && !mob.m_6162_()) {
                super.m_5766_(mob, target);
            }

        }
    }

    class GrizzlyBearMeleeAttackGoal extends MeleeAttackGoal {
        public GrizzlyBearMeleeAttackGoal() {
            super(GrizzlyBearEntity.this, 1.25D, true);
        }

        /**
         * Three bands measured against the squared distance. Example: target width 0.6 gives reach
         * 4.6, so within about 2.14 blocks it bites; up to 9.2 (about 3.03 blocks) it rears and
         * warns once `m_25565_` is 10 or less; farther away it resets and drops down.
         */
        protected void m_6739_(LivingEntity target, double distanceSqr) {
            double reach = this.m_6639_(target);
            if (distanceSqr <= reach && this.m_25564_()) {
                this.m_25563_();
                this.f_25540_.m_7327_(target);
                // The bear comes down after each bite, so the next approach rears it again.
                GrizzlyBearEntity.this.setStanding(false);
            } else if (distanceSqr <= reach * 2.0D) {
                if (this.m_25564_()) {
                    GrizzlyBearEntity.this.setStanding(false);
                    this.m_25563_();
                }

                if (this.m_25565_() <= 10) {
                    GrizzlyBearEntity.this.setStanding(true);
                    GrizzlyBearEntity.this.playWarningSound();
                }
            } else {
                this.m_25563_();
                GrizzlyBearEntity.this.setStanding(false);
            }

        }

        @Override
        public void m_8041_() {
            // Clears the standing flag before the superclass stop, so the bear does not stay
            // reared after the goal ends.
            GrizzlyBearEntity.this.setStanding(false);
            super.m_8041_();
        }

        protected double m_6639_(LivingEntity target) {
            // Reach is compared with a squared distance, so 4 plus the target width is not a block
            // count.
            return (double)(4.0F + target.m_20205_());
        }
    }

    class GrizzlyBearPanicGoal extends PanicGoal {
        public GrizzlyBearPanicGoal() {
            super(GrizzlyBearEntity.this, 2.0D);
        }

        protected boolean m_202729_() {
            // `&&` binds tighter than `||`: this is true when `f_25684_` has an `m_21188_` value
            // and is a cub, or whenever `m_6060_` holds.
            return this.f_25684_.m_21188_() != null && this.f_25684_.m_6162_() || this.f_25684_.m_6060_();
        }
    }
}
