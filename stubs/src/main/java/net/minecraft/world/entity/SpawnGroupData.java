// Stand-in for Minecraft's SpawnGroupData: skeleton, members to come.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
