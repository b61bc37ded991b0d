// Stand-in for Minecraft's MeleeAttackGoal: skeleton, members to come.
package net.minecraft.world.entity.ai.goal;

public class MeleeAttackGoal extends Goal {
}
