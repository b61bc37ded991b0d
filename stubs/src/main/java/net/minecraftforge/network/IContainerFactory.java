// Stand-in for Minecraft's IContainerFactory: skeleton, members to come.
package net.minecraftforge.network;

public interface IContainerFactory<T extends net.minecraft.world.inventory.AbstractContainerMenu> {
}
