// Stand-in for Minecraft's RandomLookAroundGoal: skeleton, members to come.
package net.minecraft.world.entity.ai.goal;

public class RandomLookAroundGoal extends Goal {
}
