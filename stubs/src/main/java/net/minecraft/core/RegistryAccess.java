// Stand-in for Minecraft's RegistryAccess: skeleton, members to come.
package net.minecraft.core;

public interface RegistryAccess {
}
