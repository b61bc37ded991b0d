// Stand-in for Minecraft's AABB: skeleton, members to come.
package net.minecraft.world.phys;

public class AABB {
}
