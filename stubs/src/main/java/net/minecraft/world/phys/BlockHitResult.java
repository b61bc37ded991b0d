// Stand-in for Minecraft's BlockHitResult: skeleton, members to come.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
}
