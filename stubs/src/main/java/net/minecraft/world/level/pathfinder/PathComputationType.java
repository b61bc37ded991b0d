// Stand-in for Minecraft's PathComputationType: the kind of mob movement a path is for.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    LAND,
    WATER,
    AIR
}
