// Stand-in for Minecraft's ShapedRecipe: only its reader of a result stack from JSON.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
    /** Reads {"item": id, "count": n}; count defaults to 1. */
    public static ItemStack m_151274_(JsonObject json) { // itemStackFromJson
        ResourceLocation id = new ResourceLocation(json.get("item").getAsString());
        Item item = ForgeRegistries.ITEMS.getValue(id);
        if (item == null) {
            throw new IllegalArgumentException("Unknown item '" + id + "'");
        }
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        if (count < 1) {
            throw new IllegalArgumentException("Invalid output count: " + count);
        }
        return new ItemStack(item, count);
    }
}
