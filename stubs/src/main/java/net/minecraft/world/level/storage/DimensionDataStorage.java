// Stand-in for Minecraft's DimensionDataStorage: a level's saved data by name, read from the world's saved files when first asked for and written back to them when the world is saved.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    /** The world folder's data files by name, kept in memory. */
    private final Map<String, CompoundTag> files;

    public DimensionDataStorage(Map<String, CompoundTag> files) {
        this.files = files;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) { // computeIfAbsent
        T data = (T) cache.get(name);
        if (data == null) {
            data = files.containsKey(name) ? load.apply(files.get(name).copy()) : create.get();
            cache.put(name, data);
        }
        return data;
    }

    /** Writes each saved data marked dirty to its file. */
    public void m_78151_() { // save
        cache.forEach((name, data) -> {
            if (data.isDirty()) {
                // Stored bare; the game's file wraps it under "data" with a data version.
                files.put(name, data.m_7176_(new CompoundTag()));
                data.setDirty(false);
            }
        });
    }
}
