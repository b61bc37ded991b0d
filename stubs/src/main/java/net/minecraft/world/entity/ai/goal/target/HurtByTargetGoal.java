// Stand-in for Minecraft's HurtByTargetGoal: targets whoever last hurt the mob; a subclass may alert its kind.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

/**
 * Targets a living last attacker; the classes to ignore are dropped, unlike Minecraft, which skips
 * attackers of those kinds.
 */
public class HurtByTargetGoal extends TargetGoal {
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        super(mob);
    }

    @Override
    public boolean m_8036_() { // canUse
        LivingEntity attacker = f_26135_.m_21188_();
        return attacker != null && attacker.m_6084_();
    }

    @Override
    public void m_8056_() { // start
        f_26135_.m_6710_(f_26135_.m_21188_());
    }

    protected void m_26047_() { // alertOthers
        double range = m_7623_();
        for (Mob other : f_26135_.m_9236_().m_45976_(f_26135_.getClass(), f_26135_.m_20191_().m_82377_(range, 10.0, range))) {
            if (other != f_26135_ && other.getTarget() == null) {
                m_5766_(other, f_26135_.m_21188_());
            }
        }
    }

    protected void m_5766_(Mob mob, LivingEntity target) { // alertOther
        mob.m_6710_(target);
    }
}
