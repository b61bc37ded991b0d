// Stand-in for Minecraft's WallClimberNavigation: skeleton, members to come.
package net.minecraft.world.entity.ai.navigation;

public class WallClimberNavigation extends PathNavigation {
}
