// Stand-in for Minecraft's FollowParentGoal: a young animal follows a grown one (kept, not run).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    private final Animal animal;
    private final double speedModifier;

    public FollowParentGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() { // canUse
        // Never usable here, unlike Minecraft, where a young animal with an adult nearby can use
        // it.
        return false;
    }
}
