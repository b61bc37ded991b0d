// Stand-in for Minecraft's Container: skeleton, members to come.
package net.minecraft.world;

public interface Container {
}
