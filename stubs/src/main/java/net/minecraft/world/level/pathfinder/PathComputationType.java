// Stand-in for Minecraft's PathComputationType: skeleton, members to come.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    ;
}
