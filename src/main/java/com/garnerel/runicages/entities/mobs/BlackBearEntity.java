/*
 * Defines a neutral bear that breeds from nine food items, gives a stand-up warning before it
 * fights, and spawns under rules that depend on the biome. On the server the melee goal writes a
 * synced boolean. The f_46443_ branch of m_8119_ turns that flag into a stand counter, and the
 * counter feeds both the interpolated animation scale and the height from m_6972_. Anger time and
 * target live in two fields behind the NeutralMob methods, are saved and loaded with the
 * superclass tag, and m_21666_ runs on them each server tick. Three of the four inner goals act
 * differently depending on the m_6162_ flag.
 */
package com.garnerel.runicages.entities.mobs;

import com.garnerel.runicages.registry.EntityTypeInit;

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
import net.minecraft.world.entity.animal.Fox;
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

public class BlackBearEntity extends Animal implements NeutralMob {
    /**
     * Synced boolean that m_8097_ registers as false. In the shown code only
     * BlackBearMeleeAttackGoal calls setStanding, and m_8119_ reads the flag through isStanding to
     * move the stand counter.
     */
    private static final EntityDataAccessor<Boolean> DATA_STANDING_ID = SynchedEntityData.m_135353_(BlackBearEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Upper bound of the stand counter and the divisor that turns it into a 0..1 fraction, so a
     * full stand always gives 1 whatever this value is.
     */
    private static final float STAND_ANIMATION_TICKS = 6.0F;
    /**
     * Counter value from the previous tick, kept so getStandingAnimationScale can interpolate
     * between ticks.
     */
    private float clientSideStandAnimationO;
    /**
     * Stand counter in the range 0..STAND_ANIMATION_TICKS. It moves by one per tick, and only in
     * the f_46443_ branch of m_8119_.
     */
    private float clientSideStandAnimation;
    /**
     * Cooldown for playWarningSound, counted down once per tick in m_8119_.
     */
    private int warningSoundTicks;
    /**
     * m_6825_ samples this range with the entity's random source.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    private int remainingPersistentAngerTime;
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * A stack passes m_6898_ if it is any one of these nine items.
     */
    private static final Ingredient FOOD_ITEMS = Ingredient.m_43929_(
            Items.f_42410_,
            Items.f_42780_,
            Items.f_42527_,
            Items.f_42579_,
            Items.f_42581_,
            Items.f_42526_,
            Items.f_42658_,
            Items.f_42485_,
            Items.f_42697_
    );

    public BlackBearEntity(EntityType<? extends BlackBearEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel p_150911_, AgeableMob otherParent) {
        // The other parent is ignored, and every offspring is a new BLACK_BEAR; the result is
        // passed on unchecked, as the @Nullable return allows.
        return EntityTypeInit.BLACK_BEAR.get().m_20615_(p_150911_);
    }

    public boolean m_6898_(ItemStack stack) {
        return FOOD_ITEMS.test(stack);
    }

    /**
     * Movement and combat goals go into f_21345_ and target-choosing goals into f_21346_, each
     * with the integer shown as its priority.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new BlackBearMeleeAttackGoal());
        this.f_21345_.m_25352_(1, new BlackBearPanicGoal());
        this.f_21345_.m_25352_(4, new FollowParentGoal(this, 1.25D));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new BlackBearHurtByTargetGoal());
        this.f_21346_.m_25352_(2, new BlackBearAttackPlayersGoal());
        // Player targeting is filtered through this::m_21674_, while fox targeting has no filter.
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::m_21674_));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Fox.class, 10, true, true, (Predicate)null));
        this.f_21346_.m_25352_(5, new ResetUniversalAngerTargetGoal<>(this, false));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Mob.m_21552_ and sets four attributes. The last, Attributes.f_22281_, is
        // read back in m_7327_ as the damage amount.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 14.0D).m_22268_(Attributes.f_22277_, 20.0D).m_22268_(Attributes.f_22279_, 0.27D).m_22268_(Attributes.f_22281_, 2.0D);
    }

    static TagKey<Block> GRIZZLY_BLOCKS = TagKey.m_203882_(Registries.f_256747_,new ResourceLocation("runicages", "grizzly_bear_spawnable_blocks"));
    static TagKey<Biome> GRIZZLY_BIOMES = TagKey.m_203882_(Registries.f_256952_,new ResourceLocation("runicages", "grizzly_biomes"));

    /**
     * Outside biomes tagged grizzly_biomes, the inherited rule m_218104_ decides. Inside them, the
     * bear instead needs m_186209_ to pass and the block at pos.m_7495_() to carry the
     * GRIZZLY_BLOCKS tag.
     */
    public static boolean checkBlackBearSpawnRules(EntityType<BlackBearEntity> entityType,
                                                LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        final Holder<Biome> biome = level.m_204166_(pos);
        if (!biome.m_203656_(GRIZZLY_BIOMES)) {
            return m_218104_(entityType, level, spawnType, pos, random);
        }
        return m_186209_(level, pos) && level.m_8055_(pos.m_7495_()).m_204336_(GRIZZLY_BLOCKS);
    }

    /**
     * Writes the superclass data, then adds NeutralMob data through m_21678_. m_7378_ reads it
     * back in the same order through m_147285_, which also takes the level.
     */
    public void m_7380_(CompoundTag p_148128_) {
        super.m_7380_(p_148128_);

        this.m_21678_(p_148128_);
    }

    public void m_7378_(CompoundTag p_148117_) {
        super.m_7378_(p_148117_);

        this.m_147285_(this.m_9236_(), p_148117_);
    }

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    public void m_7870_(int p_21672_) {
        this.remainingPersistentAngerTime = p_21672_;
    }

    public int m_6784_() {
        return this.remainingPersistentAngerTime;
    }

    public void m_6925_(@Nullable UUID p_21682_) {
        this.persistentAngerTarget = p_21682_;
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    protected SoundEvent m_7515_() {
        return this.m_6162_() ? SoundEvents.f_12281_ : SoundEvents.f_12280_;
    }

    protected SoundEvent m_7975_(DamageSource p_13757_) {
        return SoundEvents.f_12283_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12282_;
    }

    protected void m_7355_(BlockPos p_28362_, BlockState p_28363_) {
        this.m_5496_(SoundEvents.f_12284_, 0.15F, 1.0F);
    }

    /**
     * Plays at most once per 40 ticks. Playing sets the cooldown to 40 and m_8119_ lowers it by
     * one each tick, so calls from the melee goal inside that window stay silent.
     */
    protected void playWarningSound() {
        if (this.warningSoundTicks <= 0) {
            this.m_5496_(SoundEvents.f_12285_, 1.0F, this.m_6100_());
            this.warningSoundTicks = 40;
        }

    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_STANDING_ID, false);
    }

    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            // The counter is compared with last tick's value before that value is overwritten, so
            // m_6210_ runs on the tick after any tick in which the counter moved.
            if (this.clientSideStandAnimation != this.clientSideStandAnimationO) {
                this.m_6210_();
            }

            this.clientSideStandAnimationO = this.clientSideStandAnimation;
            // Steps toward 6 while standing and toward 0 otherwise, clamped. From 0, a stand
            // reaches 6 after six ticks and falls back to 0 six ticks after standing ends.
            if (this.isStanding()) {
                this.clientSideStandAnimation = Mth.m_14036_(this.clientSideStandAnimation + 1.0F, 0.0F, STAND_ANIMATION_TICKS);
            } else {
                this.clientSideStandAnimation = Mth.m_14036_(this.clientSideStandAnimation - 1.0F, 0.0F, STAND_ANIMATION_TICKS);
            }
        }

        // Lies outside the f_46443_ check, so the cooldown counts down on both sides.
        if (this.warningSoundTicks > 0) {
            --this.warningSoundTicks;
        }

        if (!this.m_9236_().f_46443_) {
            this.m_21666_((ServerLevel)this.m_9236_(), true);
        }

    }

    /**
     * Height scales with the stand counter while width stays the same. A counter of 3 gives
     * progress 0.5 and a factor of 1.5, and 6 doubles the height. Wherever the f_46443_ branch
     * never runs, the counter stays 0 and the base size is returned.
     */
    public EntityDimensions m_6972_(Pose p_28366_) {
        if (this.clientSideStandAnimation > 0.0F) {
            float standProgress = this.clientSideStandAnimation / STAND_ANIMATION_TICKS;
            float heightScale = 1.0F + standProgress;
            return super.m_6972_(p_28366_).m_20390_(1.0F, heightScale);
        } else {
            return super.m_6972_(p_28366_);
        }
    }

    public boolean m_7327_(Entity target) {
        // Damage is the f_22281_ attribute truncated by the int cast, so 2.0 gives 2 and 2.9 would
        // also give 2.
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

    /**
     * Interpolates the counter by the partial tick and divides by 6 to get 0..1. For example, old
     * 3, current 4 and partial 0.5 give 3.5 / 6 ≈ 0.58.
     */
    public float getStandingAnimationScale(float p_28380_) {
        return Mth.m_14179_(p_28380_, this.clientSideStandAnimationO, this.clientSideStandAnimation) / STAND_ANIMATION_TICKS;
    }

    @Override
    protected float m_6108_() {
        return 0.98F;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor p_146746_, DifficultyInstance p_146747_, MobSpawnType p_146748_, @Nullable SpawnGroupData p_146749_, @Nullable CompoundTag p_146750_) {
        // With no incoming group data, a new AgeableMobGroupData(1.0F) is supplied, so the
        // superclass always receives data; data from the caller passes through unchanged.
        if (p_146749_ == null) {
            p_146749_ = new AgeableMob.AgeableMobGroupData(1.0F);
        }

        return super.m_6518_(p_146746_, p_146747_, p_146748_, p_146749_, p_146750_);
    }

    class BlackBearAttackPlayersGoal extends NearestAttackableTargetGoal<Player> {
        public BlackBearAttackPlayersGoal() {
            super(BlackBearEntity.this, Player.class, 20, true, true, (Predicate<LivingEntity>)null);
        }

        /**
         * A bear with m_6162_ true never starts this goal. Otherwise super must succeed first, and
         * then any BlackBearEntity with m_6162_ true inside the bounding box grown by 8, 4 and 8
         * lets it start. The list also holds this bear, but the first check already rules it out
         * as a match.
         */
        public boolean m_8036_() {
            if (BlackBearEntity.this.m_6162_()) {
                return false;
            } else {
                if (super.m_8036_()) {
                    for(BlackBearEntity blackbear : BlackBearEntity.this.m_9236_().m_45976_(BlackBearEntity.class, BlackBearEntity.this.m_20191_().m_82377_(8.0D, 4.0D, 8.0D))) {

                        if (blackbear.m_6162_()) {
                            return true;
                        }
                    }
                }

                return false;
            }
        }

        /**
         * Halves whatever the superclass returns; 20 would become 10.
         */
        protected double m_7623_() {
            return super.m_7623_() * 0.5D;
        }
    }

    class BlackBearHurtByTargetGoal extends HurtByTargetGoal {
        public BlackBearHurtByTargetGoal() {
            super(BlackBearEntity.this);
        }

        /**
         * When m_6162_ is true, m_26047_ and then m_8041_ run straight after the superclass start.
         */
        public void m_8056_() {
            super.m_8056_();
            if (BlackBearEntity.this.m_6162_()) {
                this.m_26047_();
                this.m_8041_();
            }

        }

        /**
         * Only BlackBearEntity mobs with m_6162_ false reach the superclass; all other mobs are
         * skipped.
         */
        protected void m_5766_(Mob p_28373_, LivingEntity p_28374_) {
            if (p_28373_ instanceof BlackBearEntity && !p_28373_.m_6162_()) {
                super.m_5766_(p_28373_, p_28374_);
            }

        }
    }

    class BlackBearMeleeAttackGoal extends MeleeAttackGoal {
        public BlackBearMeleeAttackGoal() {
            super(BlackBearEntity.this, 1.25F, true);
        }

        /**
         * Splits p_28388_ into three bands. Within reach, when m_25564_ is true, the bear calls
         * m_25563_, attacks and stops standing. Up to twice the reach, it stops standing and calls
         * m_25563_ if m_25564_ is true, and it stands and warns once m_25565_ is 10 or less.
         * Further away, it calls m_25563_ and stops standing. For example, a target with m_20205_
         * 0.6 gives a reach of 4.6 and a warning band up to 9.2.
         */
        protected void m_6739_(LivingEntity p_28387_, double p_28388_) {
            double reach = this.m_6639_(p_28387_);
            if (p_28388_ <= reach && this.m_25564_()) {
                this.m_25563_();
                this.f_25540_.m_7327_(p_28387_);
                BlackBearEntity.this.setStanding(false);
            } else if (p_28388_ <= reach * 2.0D) {
                if (this.m_25564_()) {
                    BlackBearEntity.this.setStanding(false);
                    this.m_25563_();
                }

                if (this.m_25565_() <= 10) {
                    BlackBearEntity.this.setStanding(true);
                    BlackBearEntity.this.playWarningSound();
                }
            } else {
                this.m_25563_();
                BlackBearEntity.this.setStanding(false);
            }

        }

        /**
         * Clears the standing flag before super, so the flag is false whenever m_8041_ runs.
         */
        public void m_8041_() {
            BlackBearEntity.this.setStanding(false);
            super.m_8041_();
        }

        protected double m_6639_(LivingEntity p_28390_) {
            return (double)(4.0F + p_28390_.m_20205_());
        }
    }

    class BlackBearPanicGoal extends PanicGoal {
        public BlackBearPanicGoal() {
            super(BlackBearEntity.this, 2.0D);
        }

        /**
         * Because && binds before ||, this is true when m_6060_ is true by itself, or when
         * m_21188_ is non-null and m_6162_ is true.
         */
        protected boolean m_202729_() {
            return this.f_25684_.m_21188_() != null && this.f_25684_.m_6162_() || this.f_25684_.m_6060_();
        }
    }
}
