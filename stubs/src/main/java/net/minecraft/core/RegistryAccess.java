// Stand-in for Minecraft's RegistryAccess: access to the registries, handed to recipes (the values live in ForgeRegistries, so it holds nothing).
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() {
    };
}
