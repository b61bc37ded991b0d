// Stand-in for Minecraft's PathNavigation: skeleton, members to come.
package net.minecraft.world.entity.ai.navigation;

public abstract class PathNavigation {
}
