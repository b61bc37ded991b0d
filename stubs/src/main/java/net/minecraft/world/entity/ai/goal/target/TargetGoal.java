// Stand-in for Minecraft's TargetGoal: a goal that chooses the mob's target (kept, not run).
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_; // mob

    protected TargetGoal(Mob mob) {
        this.f_26135_ = mob;
    }

    protected double m_7623_() { // getFollowDistance
        return f_26135_.m_21133_(Attributes.f_22277_);
    }

    @Override
    public void m_8041_() { // stop
        f_26135_.m_6710_(null);
    }
}
