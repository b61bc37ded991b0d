// Stand-in for Minecraft's TagLoader: fills the item, block and entity type tags from data/<ns>/tags/<kind>/**.json.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.DataFiles;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class TagLoader {
    public static void loadAll() {
        load("tags/items", Registries.f_256913_, ForgeRegistries.ITEMS);
        load("tags/blocks", Registries.f_256747_, ForgeRegistries.BLOCKS);
        load("tags/entity_types", Registries.f_256939_, ForgeRegistries.ENTITY_TYPES);
    }

    /** Each file is one tag: its "values" name entries of the registry. */
    private static <T> void load(String folder, ResourceKey<? extends Registry<T>> key, IForgeRegistry<T> registry) {
        registry.tags().clear();
        for (Map.Entry<ResourceLocation, com.google.gson.JsonObject> file : DataFiles.read(folder).entrySet()) {
            List<T> values = new ArrayList<>();
            for (JsonElement value : file.getValue().getAsJsonArray("values")) {
                // Each value is read as a plain registry id, while the game's loader also accepts
                // '#' references to other tags and object entries with an id and a required flag.
                T entry = registry.getValue(new ResourceLocation(value.getAsString()));
                if (entry == null) {
                    throw new IllegalStateException("Tag " + file.getKey() + " names unknown " + value.getAsString());
                }
                values.add(entry);
            }
            registry.tags().bind(TagKey.m_203882_(key, file.getKey()), values);
        }
    }
}
