// Stand-in for Minecraft's TooltipFlag: skeleton, members to come.
package net.minecraft.world.item;

public interface TooltipFlag {
}
