// Stand-in for Minecraft's Registry: the kind of a registry, named by its ResourceKey (the values live in ForgeRegistries).
package net.minecraft.core;

public interface Registry<T> {
}
