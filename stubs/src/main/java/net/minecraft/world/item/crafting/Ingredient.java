// Stand-in for Minecraft's Ingredient: skeleton, members to come.
package net.minecraft.world.item.crafting;

public class Ingredient implements java.util.function.Predicate<net.minecraft.world.item.ItemStack> {
    @Override
    public boolean test(net.minecraft.world.item.ItemStack stack) {
        return false;
    }
}
