// Stand-in for Minecraft's Difficulty: skeleton, members to come.
package net.minecraft.world;

public enum Difficulty {
    ;
}
