// Stand-in for Minecraft's ResourceKey: the id of one entry in one registry (the registry itself is named by a key under "minecraft:root").
package net.minecraft.resources;

import net.minecraft.core.Registry;

public class ResourceKey<T> {
    private static final ResourceLocation ROOT = new ResourceLocation("minecraft", "root");
    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { // create
        return new ResourceKey<>(registry.location, location);
    }

    /** The key naming a registry, e.g. "item" or "worldgen/biome". */
    public static <T> ResourceKey<Registry<T>> m_135788_(String registryPath) { // createRegistryKey
        return new ResourceKey<>(ROOT, new ResourceLocation(registryPath));
    }

    public ResourceLocation m_135782_() { // location
        return location;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceKey<?> k && k.registryName.equals(registryName) && k.location.equals(location);
    }

    @Override
    public int hashCode() {
        return 31 * registryName.hashCode() + location.hashCode();
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + location + "]";
    }
}
