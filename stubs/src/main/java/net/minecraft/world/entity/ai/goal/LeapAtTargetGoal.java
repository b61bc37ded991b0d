// Stand-in for Minecraft's LeapAtTargetGoal: skeleton, members to come.
package net.minecraft.world.entity.ai.goal;

public class LeapAtTargetGoal extends Goal {
}
