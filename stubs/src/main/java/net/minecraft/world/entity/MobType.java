// Stand-in for Minecraft's MobType: skeleton, members to come.
package net.minecraft.world.entity;

public class MobType {
}
