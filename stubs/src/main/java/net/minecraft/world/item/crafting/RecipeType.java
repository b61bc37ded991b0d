// Stand-in for Minecraft's RecipeType: skeleton, members to come.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
}
