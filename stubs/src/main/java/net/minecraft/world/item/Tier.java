// Stand-in for Minecraft's Tier: skeleton, members to come.
package net.minecraft.world.item;

public interface Tier {
}
