// Stand-in for Minecraft's RandomStrollGoal: skeleton, members to come.
package net.minecraft.world.entity.ai.goal;

public class RandomStrollGoal extends Goal {
}
