// Stand-in for Minecraft's NeutralMob: skeleton, members to come.
package net.minecraft.world.entity;

public interface NeutralMob {
}
