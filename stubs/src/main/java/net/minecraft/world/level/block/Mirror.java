// Stand-in for Minecraft's Mirror: skeleton, members to come.
package net.minecraft.world.level.block;

public enum Mirror {
    ;
}
