// Stand-in for Minecraft's PanicGoal: a mob runs about after being hurt or while burning (not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected final PathfinderMob f_25684_; // mob

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.f_25684_ = mob;
    }

    @Override
    public boolean m_8036_() { // canUse
        // Minecraft also needs a place to flee to; here panic alone decides.
        return m_202729_();
    }

    protected boolean m_202729_() { // shouldPanic
        return f_25684_.m_21188_() != null || f_25684_.m_6060_();
    }
}
