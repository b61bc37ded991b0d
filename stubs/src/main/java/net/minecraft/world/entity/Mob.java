// Stand-in for Minecraft's Mob: a living entity with goals (kept, not run), a navigation and a target.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    public final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    protected PathNavigation navigation;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.navigation = m_6037_(level);
        if (level != null && !level.m_5776_()) {
            m_8099_();
        }
    }

    /** The attributes of every mob: the living ones and a follow range of 16. */
    public static AttributeSupplier.Builder m_21552_() { // createMobAttributes
        return LivingEntity.createLivingAttributes().m_22268_(Attributes.f_22277_, 16.0);
    }

    /** Adds the mob's goals to its two selectors (the stand-in keeps them without running them). */
    protected void m_8099_() { // registerGoals
    }

    protected PathNavigation m_6037_(Level level) { // createNavigation
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation m_21573_() { // getNavigation
        return navigation;
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void m_6710_(LivingEntity target) { // setTarget
        this.target = target;
    }

    /** Sets the mob up when it spawns; the group data is handed on to the next mob of its group. */
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
            SpawnGroupData spawnData, CompoundTag dataTag) { // finalizeSpawn
        return spawnData;
    }

    protected SoundEvent m_7515_() { // getAmbientSound
        return null;
    }

    /** A mob strikes its target with its attack damage, as a mob attack. */
    @Override
    public boolean m_7327_(Entity target) { // doHurtTarget
        super.m_7327_(target);
        // Plain attack damage only, with no enchantment bonus, knockback or fire, unlike
        // Minecraft.
        boolean hurt = target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
        if (hurt) {
            m_19970_(this, target);
        }
        return hurt;
    }

    @Override
    protected void aiStep() {
        super.aiStep();
        if (!m_9236_().m_5776_()) {
            // The goal and target selectors and the navigation are never ticked, unlike Minecraft,
            // whose server step runs them.
            m_8024_();
        }
    }

    /** The mob's own thinking on the server each tick. */
    protected void m_8024_() { // customServerAiStep
    }
}
