// Stand-in for Minecraft's MobSpawnType: skeleton, members to come.
package net.minecraft.world.entity;

public enum MobSpawnType {
    ;
}
