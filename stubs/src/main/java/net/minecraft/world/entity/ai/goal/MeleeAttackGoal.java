// Stand-in for Minecraft's MeleeAttackGoal: a mob goes for its target and strikes it when near, once per attack interval.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Strikes a living target within reach once every 20 ticks but never moves toward it:
 * speedModifier and followingTargetEvenIfNotSeen are ignored, unlike Minecraft, which paths the
 * mob to its target at that speed.
 */
public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_; // mob
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;

    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.f_25540_ = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
    }

    @Override
    public boolean m_8036_() { // canUse
        LivingEntity target = f_25540_.getTarget();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8056_() { // start
        ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() { // stop
        f_25540_.m_21573_().m_26573_();
    }

    @Override
    public void tick() {
        LivingEntity target = f_25540_.getTarget();
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (target != null) {
            double dx = target.m_20185_() - f_25540_.m_20185_();
            double dy = target.m_20186_() - f_25540_.m_20186_();
            double dz = target.m_20189_() - f_25540_.m_20189_();
            m_6739_(target, dx * dx + dy * dy + dz * dz);
        }
    }

    protected void m_6739_(LivingEntity target, double distanceSqr) { // checkAndPerformAttack
        if (distanceSqr <= m_6639_(target) && m_25564_()) {
            m_25563_();
            f_25540_.m_7327_(target);
        }
    }

    protected void m_25563_() { // resetAttackCooldown
        ticksUntilNextAttack = 20;
    }

    protected boolean m_25564_() { // isTimeToAttack
        return ticksUntilNextAttack <= 0;
    }

    protected int m_25565_() { // getTicksUntilNextAttack
        return ticksUntilNextAttack;
    }

    protected double m_6639_(LivingEntity target) { // getAttackReachSqr
        return f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + target.m_20205_();
    }
}
