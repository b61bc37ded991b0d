// Stand-in for Minecraft's UseAnim: skeleton, members to come.
package net.minecraft.world.item;

public enum UseAnim {
    ;
}
