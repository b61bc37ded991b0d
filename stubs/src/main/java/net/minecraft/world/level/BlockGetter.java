// Stand-in for Minecraft's BlockGetter: skeleton, members to come.
package net.minecraft.world.level;

public interface BlockGetter {
}
