// Stand-in for Minecraft's SpawnGroupData: what the mobs of one spawn group share while they are set up.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
