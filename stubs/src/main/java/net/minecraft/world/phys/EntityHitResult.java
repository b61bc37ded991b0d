// Stand-in for Minecraft's EntityHitResult: skeleton, members to come.
package net.minecraft.world.phys;

public class EntityHitResult extends HitResult {
}
