// Stand-in for Minecraft's AbstractContainerMenu: skeleton, members to come.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
}
