// Stand-in for Minecraft's Tiers: skeleton, members to come.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    ;
}
