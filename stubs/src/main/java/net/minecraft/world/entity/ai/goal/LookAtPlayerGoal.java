// Stand-in for Minecraft's LookAtPlayerGoal: skeleton, members to come.
package net.minecraft.world.entity.ai.goal;

public class LookAtPlayerGoal extends Goal {
}
