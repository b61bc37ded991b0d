// Stand-in for Forge's ForgeHooks: how long an item burns as furnace fuel (the game's fuel table, by item id and item tag).
package net.minecraftforge.common;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.ForgeRegistries;

public class ForgeHooks {
    private static final Map<String, Integer> FUEL = Map.ofEntries(
            Map.entry("minecraft:lava_bucket", 20000),
            Map.entry("minecraft:coal_block", 16000),
            Map.entry("minecraft:blaze_rod", 2400),
            Map.entry("minecraft:coal", 1600),
            Map.entry("minecraft:charcoal", 1600),
            Map.entry("minecraft:stick", 100));
    private static final Map<TagKey<Item>, Integer> FUEL_TAGS = Map.of(
            ItemTags.create(new ResourceLocation("logs_that_burn")), 300,
            ItemTags.create(new ResourceLocation("planks")), 300,
            ItemTags.f_13167_, 100);

    /** Ticks the stack burns in a furnace of the given recipe type; 0 when it is no fuel. */
    public static int getBurnTime(ItemStack stack, RecipeType<?> recipeType) {
        // Only the listed items and tags burn and recipeType is ignored, unlike Forge.
        if (stack.m_41619_()) {
            return 0;
        }
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        Integer time = id == null ? null : FUEL.get(id.toString());
        if (time != null) {
            return time;
        }
        for (Map.Entry<TagKey<Item>, Integer> entry : FUEL_TAGS.entrySet()) {
            if (stack.m_204117_(entry.getKey())) {
                return entry.getValue();
            }
        }
        return 0;
    }
}
