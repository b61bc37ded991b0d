// Stand-in for Minecraft's ResourceKey: skeleton, members to come.
package net.minecraft.resources;

public class ResourceKey<T> {
}
