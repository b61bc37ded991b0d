// Stand-in for Minecraft's RecipeType: a kind of recipe, looked up by the recipe manager.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<Recipe<?>> f_44107_ = simple(new ResourceLocation("crafting")); // CRAFTING
    RecipeType<Recipe<?>> f_44108_ = simple(new ResourceLocation("smelting")); // SMELTING

    /** A recipe type named by the id, registered in ForgeRegistries.RECIPE_TYPES. */
    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) {
        RecipeType<T> type = new RecipeType<>() {
            @Override
            public String toString() {
                return id.toString();
            }
        };
        // Minecraft's simple does not register; this stub does.
        ForgeRegistries.RECIPE_TYPES.register(id, type);
        return type;
    }
}
