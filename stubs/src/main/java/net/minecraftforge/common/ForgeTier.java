// Stand-in for Minecraft's ForgeTier: skeleton, members to come.
package net.minecraftforge.common;

public class ForgeTier implements net.minecraft.world.item.Tier {
}
