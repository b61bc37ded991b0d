// Stand-in for Minecraft's ShapelessRecipe: a crafting-table recipe whose ingredients may lie anywhere on the grid.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapelessRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    public ShapelessRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, ItemStack result) {
        this.id = id;
        this.ingredients = ingredients;
        this.result = result;
    }

    /** Each stack on the grid is taken by one ingredient not yet used, and every ingredient is used. */
    @Override
    public boolean m_5818_(Container grid, Level level) { // matches
        List<Ingredient> left = new ArrayList<>(ingredients);
        for (int slot = 0; slot < grid.m_6643_(); slot++) {
            ItemStack stack = grid.m_8020_(slot);
            // Each stack takes the first unused ingredient it passes, without trying others; with
            // ingredients [A or B, A] and stacks A then B, A takes the first and B finds none, so
            // this stub fails where Minecraft, which searches all pairings, matches.
            if (!stack.m_41619_() && !left.remove(left.stream().filter(i -> i.test(stack)).findFirst().orElse(null))) {
                return false;
            }
        }
        return left.isEmpty();
    }

    @Override
    public ItemStack m_5874_(Container grid, RegistryAccess registryAccess) { // assemble
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int gridWidth, int gridHeight) { // canCraftInDimensions
        return ingredients.size() <= gridWidth * gridHeight;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) { // getResultItem
        return result;
    }

    @Override
    public ResourceLocation m_6423_() { // getId
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() { // getSerializer
        return RecipeSerializer.f_44077_;
    }

    @Override
    public RecipeType<?> m_6671_() { // getType
        return RecipeType.f_44107_;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() { // getIngredients
        return ingredients;
    }

    public static class Serializer implements RecipeSerializer<ShapelessRecipe> {
        /** Reads "ingredients" (one to nine) and "result". */
        @Override
        public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) { // fromJson
            JsonArray list = GsonHelper.m_13933_(json, "ingredients");
            if (list.isEmpty() || list.size() > 9) {
                throw new IllegalArgumentException("Recipe " + id + " needs one to nine ingredients");
            }
            // Empty ingredients are kept here, and a recipe holding one never matches, because no
            // stack on the grid removes it from the list that must end empty; Minecraft drops
            // empty ingredients before counting.
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(list.size(), Ingredient.f_43901_);
            for (int i = 0; i < list.size(); i++) {
                ingredients.set(i, Ingredient.m_43917_(list.get(i)));
            }
            return new ShapelessRecipe(id, ingredients, ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result")));
        }

        @Override
        public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) { // fromNetwork
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(buf.readInt(), Ingredient.f_43901_);
            for (int i = 0; i < ingredients.size(); i++) {
                ingredients.set(i, Ingredient.m_43940_(buf));
            }
            return new ShapelessRecipe(id, ingredients, buf.m_130267_());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ShapelessRecipe recipe) { // toNetwork
            buf.writeInt(recipe.ingredients.size());
            recipe.ingredients.forEach(ingredient -> ingredient.m_43923_(buf));
            buf.writeItemStack(recipe.result, false);
        }
    }
}
