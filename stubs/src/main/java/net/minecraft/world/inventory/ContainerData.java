// Stand-in for Minecraft's ContainerData: skeleton, members to come.
package net.minecraft.world.inventory;

public interface ContainerData {
}
