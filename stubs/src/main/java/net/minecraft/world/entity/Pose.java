// Stand-in for Minecraft's Pose: skeleton, members to come.
package net.minecraft.world.entity;

public enum Pose {
    ;
}
