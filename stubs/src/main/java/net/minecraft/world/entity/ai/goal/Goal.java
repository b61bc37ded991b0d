// Stand-in for Minecraft's Goal: skeleton, members to come.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
