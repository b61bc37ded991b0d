// Stand-in for Minecraft's Ingredient: a test for item stacks, matching listed items or items of a tag.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of()); // EMPTY
    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    public static Ingredient m_43929_(ItemLike... items) { // of
        List<Item> list = new ArrayList<>();
        for (ItemLike item : items) {
            list.add(item.m_5456_());
        }
        return new Ingredient(list, List.of());
    }

    /** Reads {"item": id}, {"tag": id} or an array of those. */
    public static Ingredient m_43917_(JsonElement json) { // fromJson
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        JsonArray values = new JsonArray();
        // An empty array is accepted here and gives an ingredient with no items or tags, unlike
        // Minecraft, which rejects an empty array.
        if (json.isJsonArray()) {
            values = json.getAsJsonArray();
        } else {
            values.add(json);
        }
        for (JsonElement value : values) {
            JsonObject object = value.getAsJsonObject();
            // An entry holding both "item" and "tag" is read as an item here, while Minecraft
            // rejects it.
            if (object.has("item")) {
                ResourceLocation id = new ResourceLocation(object.get("item").getAsString());
                Item item = ForgeRegistries.ITEMS.getValue(id);
                if (item == null) {
                    throw new IllegalArgumentException("Unknown item '" + id + "'");
                }
                items.add(item);
            } else if (object.has("tag")) {
                tags.add(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(object.get("tag").getAsString())));
            } else {
                throw new IllegalArgumentException("An ingredient needs an 'item' or a 'tag'");
            }
        }
        return new Ingredient(items, tags);
    }

    /** The items it matches, tags resolved now. */
    public ItemStack[] getItems() {
        Set<Item> all = new LinkedHashSet<>(items);
        for (TagKey<Item> tag : tags) {
            ForgeRegistries.ITEMS.tags().getTag(tag).stream().forEach(all::add);
        }
        return all.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    public boolean isEmpty() {
        return items.isEmpty() && tags.isEmpty();
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (isEmpty()) {
            return stack.m_41619_();
        }
        if (stack.m_41619_()) {
            return false;
        }
        if (items.contains(stack.m_41720_())) {
            return true;
        }
        for (TagKey<Item> tag : tags) {
            if (stack.m_204117_(tag)) {
                return true;
            }
        }
        return false;
    }

    /** Writes the matching items (tags resolved). */
    public void m_43923_(FriendlyByteBuf buf) { // toNetwork
        ItemStack[] stacks = getItems();
        buf.writeInt(stacks.length);
        for (ItemStack stack : stacks) {
            buf.writeItemStack(stack, false);
        }
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) { // fromNetwork
        int size = buf.readInt();
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Only the item of each read stack is kept here, unlike Minecraft, which keeps the
            // whole stacks.
            items.add(buf.m_130267_().m_41720_());
        }
        return new Ingredient(items, List.of());
    }
}
