// Stand-in for Minecraft's HitResult: skeleton, members to come.
package net.minecraft.world.phys;

public abstract class HitResult {
}
