// Stand-in for Minecraft's GoalSelector: skeleton, members to come.
package net.minecraft.world.entity.ai.goal;

public class GoalSelector {
}
