// Stand-in for Minecraft's RecipeManager: the recipes read from data/<ns>/recipes/**.json through the registered serializers.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.DataFiles;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    /** (Re)reads, at server start, every data/<ns>/recipes/**.json on the class path whose "type" names a registered serializer. */
    public void load() {
        recipes.clear();
        DataFiles.read("recipes").forEach((id, json) -> {
            // Any failure stops the whole load; Minecraft logs the bad recipe and skips it.
            if (!json.has("type")) {
                throw new IllegalArgumentException("Recipe " + id + " has no type");
            }
            RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
            if (serializer != null) { // a type the stand-in does not read is left out
                recipes.put(id, serializer.m_6729_(id, json));
            }
        });
    }

    /** The first recipe of the type that matches the container. */
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) { // getRecipeFor
        for (T recipe : getAllRecipesFor(type)) {
            if (recipe.m_5818_(container, level)) {
                return Optional.of(recipe);
            }
        }
        return Optional.empty();
    }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> getAllRecipesFor(RecipeType<T> type) {
        List<T> found = new ArrayList<>();
        for (Recipe<?> recipe : recipes.values()) {
            if (recipe.m_6671_() == type) {
                found.add((T) recipe);
            }
        }
        return found;
    }

    public Optional<Recipe<?>> byKey(ResourceLocation id) {
        return Optional.ofNullable(recipes.get(id));
    }

    public Collection<Recipe<?>> getRecipes() {
        return recipes.values();
    }
}
