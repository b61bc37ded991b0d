// Stand-in for Minecraft's RecipeSerializer: skeleton, members to come.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T extends Recipe<?>> {
}
