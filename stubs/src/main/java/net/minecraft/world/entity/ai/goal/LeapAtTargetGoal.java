// Stand-in for Minecraft's LeapAtTargetGoal: a mob leaps at its target (kept, not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class LeapAtTargetGoal extends Goal {
    private final Mob mob;
    private final float yd;

    public LeapAtTargetGoal(Mob mob, float yd) {
        this.mob = mob;
        this.yd = yd;
    }

    @Override
    public boolean m_8036_() { // canUse
        // Never usable here, unlike Minecraft, which leaps at a near target.
        return false;
    }
}
