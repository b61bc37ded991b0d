// Stand-in for Minecraft's Rotation: skeleton, members to come.
package net.minecraft.world.level.block;

public enum Rotation {
    ;
}
