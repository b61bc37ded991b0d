// Stand-in for Minecraft's FollowParentGoal: skeleton, members to come.
package net.minecraft.world.entity.ai.goal;

public class FollowParentGoal extends Goal {
}
