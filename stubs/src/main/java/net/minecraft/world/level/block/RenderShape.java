// Stand-in for Minecraft's RenderShape: skeleton, members to come.
package net.minecraft.world.level.block;

public enum RenderShape {
    ;
}
