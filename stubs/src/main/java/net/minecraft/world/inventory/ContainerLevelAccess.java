// Stand-in for Minecraft's ContainerLevelAccess: skeleton, members to come.
package net.minecraft.world.inventory;

public interface ContainerLevelAccess {
}
