// Stand-in for Minecraft's MenuType: skeleton, members to come.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
}
