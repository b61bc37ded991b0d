// Stand-in for Minecraft's RandomLookAroundGoal: a mob looks around at random (kept, not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    private final Mob mob;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
    }

    @Override
    public boolean m_8036_() { // canUse
        // Never usable here, unlike Minecraft, which looks around by chance.
        return false;
    }
}
