// Stand-in for Minecraft's Vec3: skeleton, members to come.
package net.minecraft.world.phys;

public class Vec3 {
}
