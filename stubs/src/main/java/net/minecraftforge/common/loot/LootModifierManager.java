// Stand-in for Forge's LootModifierManager: the global loot modifiers named in data/forge/loot_modifiers/global_loot_modifiers.json, read through their registered codecs.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.DataFiles;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager {
    private static final List<IGlobalLootModifier> MODIFIERS = new ArrayList<>();

    public static void load() {
        MODIFIERS.clear();
        Map<ResourceLocation, JsonObject> modifiers = DataFiles.read("loot_modifiers");
        JsonObject list = modifiers.get(new ResourceLocation("forge", "global_loot_modifiers"));
        if (list == null) {
            return;
        }
        for (JsonElement entry : list.getAsJsonArray("entries")) {
            ResourceLocation id = new ResourceLocation(entry.getAsString());
            JsonObject json = modifiers.get(id);
            // A listed modifier with no file, or one of an unknown type, stops loading here with
            // an exception; Forge instead logs such an entry and loads the rest.
            if (json == null) {
                throw new IllegalStateException("No loot modifier file for " + id);
            }
            Codec<? extends IGlobalLootModifier> codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS
                    .getValue(new ResourceLocation(json.get("type").getAsString()));
            if (codec == null) {
                throw new IllegalStateException("Unknown loot modifier type " + json.get("type").getAsString() + " in " + id);
            }
            MODIFIERS.add(codec.decode(json));
        }
    }

    /** The loot of one roll after every global loot modifier has had its turn. */
    public static ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> loot, LootContext context) {
        for (IGlobalLootModifier modifier : MODIFIERS) {
            loot = modifier.apply(loot, context);
        }
        return loot;
    }
}
