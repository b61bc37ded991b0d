// Stand-in for Minecraft's FloatGoal: skeleton, members to come.
package net.minecraft.world.entity.ai.goal;

public class FloatGoal extends Goal {
}
