// Stand-in for Minecraft's Recipe: skeleton, members to come.
package net.minecraft.world.item.crafting;

public interface Recipe<C extends net.minecraft.world.Container> {
}
