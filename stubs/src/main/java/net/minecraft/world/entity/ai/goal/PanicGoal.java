// Stand-in for Minecraft's PanicGoal: skeleton, members to come.
package net.minecraft.world.entity.ai.goal;

public class PanicGoal extends Goal {
}
