// Stand-in for Minecraft's ShapedRecipe: skeleton, members to come.
package net.minecraft.world.item.crafting;

public class ShapedRecipe {
}
