// Stand-in for Minecraft's GoalSelector: a mob's goals by priority (kept, not run).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) { // addGoal
        goals.add(new WrappedGoal(priority, goal));
    }

    /** The goals in the order they were added, each with its priority (lower runs first). */
    public List<WrappedGoal> getAvailableGoals() {
        return Collections.unmodifiableList(goals);
    }

    public record WrappedGoal(int priority, Goal goal) {
    }
}
