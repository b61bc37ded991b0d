// Stand-in for Minecraft's ShapedRecipe: a crafting-table recipe whose ingredients lie in a pattern on the 3x3 grid; also its reader of a result stack from JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    public ShapedRecipe(ResourceLocation id, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
    }

    public int getWidth() {
        return width;
    }

    /** The pattern matches the 3x3 grid (row by row) at some offset, and every other slot is empty. */
    @Override
    public boolean m_5818_(Container grid, Level level) { // matches
        // Only the 3x3 grid and the unmirrored pattern are tried here; Minecraft takes the width
        // and height from the crafting container and also tries the pattern mirrored left to
        // right.
        for (int dx = 0; dx <= 3 - width; dx++) {
            for (int dy = 0; dy <= 3 - height; dy++) {
                if (matches(grid, dx, dy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean matches(Container grid, int dx, int dy) {
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                int px = x - dx;
                int py = y - dy;
                boolean inPattern = px >= 0 && py >= 0 && px < width && py < height;
                if (!(inPattern ? ingredients.get(px + py * width) : Ingredient.f_43901_).test(grid.m_8020_(x + y * 3))) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack m_5874_(Container grid, RegistryAccess registryAccess) { // assemble
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int gridWidth, int gridHeight) { // canCraftInDimensions
        return width <= gridWidth && height <= gridHeight;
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
        return RecipeSerializer.f_44076_;
    }

    @Override
    public RecipeType<?> m_6671_() { // getType
        return RecipeType.f_44107_;
    }

    /** The pattern's ingredients row by row, an empty ingredient for each space. */
    @Override
    public NonNullList<Ingredient> m_7527_() { // getIngredients
        return ingredients;
    }

    /** Reads {"item": id, "count": n}; count defaults to 1. */
    public static ItemStack m_151274_(JsonObject json) { // itemStackFromJson
        ResourceLocation id = new ResourceLocation(json.get("item").getAsString());
        Item item = ForgeRegistries.ITEMS.getValue(id);
        // Air is accepted as a result item here, unlike Minecraft, which rejects it.
        if (item == null) {
            throw new IllegalArgumentException("Unknown item '" + id + "'");
        }
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        if (count < 1) {
            throw new IllegalArgumentException("Invalid output count: " + count);
        }
        return new ItemStack(item, count);
    }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        /** Reads "pattern" (rows of key characters, a space for an empty slot), "key" and "result". */
        @Override
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) { // fromJson
            Map<Character, Ingredient> key = new HashMap<>();
            key.put(' ', Ingredient.f_43901_);
            // A key longer than one character is cut to its first character here, and a space key
            // replaces the empty one; Minecraft rejects both.
            GsonHelper.m_13930_(json, "key").entrySet().forEach(e -> key.put(e.getKey().charAt(0), Ingredient.m_43917_(e.getValue())));
            JsonArray pattern = GsonHelper.m_13933_(json, "pattern");
            // Blank edge rows and columns are not trimmed, the pattern is not limited to three
            // rows or columns, and unused keys are not rejected here, unlike Minecraft.
            int width = pattern.get(0).getAsString().length();
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(width * pattern.size(), Ingredient.f_43901_);
            for (int row = 0; row < pattern.size(); row++) {
                String line = pattern.get(row).getAsString();
                for (int column = 0; column < width; column++) {
                    Ingredient ingredient = line.length() == width ? key.get(line.charAt(column)) : null;
                    if (ingredient == null) {
                        throw new IllegalArgumentException("Recipe " + id + ": bad pattern row '" + line + "'");
                    }
                    ingredients.set(column + row * width, ingredient);
                }
            }
            return new ShapedRecipe(id, width, pattern.size(), ingredients, m_151274_(GsonHelper.m_13930_(json, "result")));
        }

        @Override
        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) { // fromNetwork
            int width = buf.readInt();
            int height = buf.readInt();
            NonNullList<Ingredient> ingredients = NonNullList.m_122780_(width * height, Ingredient.f_43901_);
            for (int i = 0; i < ingredients.size(); i++) {
                ingredients.set(i, Ingredient.m_43940_(buf));
            }
            return new ShapedRecipe(id, width, height, ingredients, buf.m_130267_());
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ShapedRecipe recipe) { // toNetwork
            buf.writeInt(recipe.width);
            buf.writeInt(recipe.height);
            recipe.ingredients.forEach(ingredient -> ingredient.m_43923_(buf));
            buf.writeItemStack(recipe.result, false);
        }
    }
}
