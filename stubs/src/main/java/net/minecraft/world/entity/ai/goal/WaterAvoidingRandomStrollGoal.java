// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: skeleton, members to come.
package net.minecraft.world.entity.ai.goal;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
}
