// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest entity of a class that passes its test.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Searches on every check and ignores randomInterval, mustSee and mustReach, unlike Minecraft,
 * which searches at random intervals and can require sight or reach.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final Predicate<LivingEntity> test;
    private LivingEntity found;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
            Predicate<LivingEntity> test) {
        super(mob);
        this.targetType = targetType;
        this.test = test;
    }

    @Override
    public boolean m_8036_() { // canUse
        double range = m_7623_();
        found = f_26135_.m_9236_().m_45976_(targetType, f_26135_.m_20191_().m_82377_(range, 4.0, range)).stream()
                .filter(e -> e != f_26135_ && e.m_6084_() && (test == null || test.test(e)))
                .min(Comparator.comparingDouble(e -> e.m_20280_(f_26135_))).orElse(null);
        return found != null;
    }

    @Override
    public void m_8056_() { // start
        f_26135_.m_6710_(found);
    }
}
