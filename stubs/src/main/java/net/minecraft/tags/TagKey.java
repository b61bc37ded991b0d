// Stand-in for Minecraft's TagKey: skeleton, members to come.
package net.minecraft.tags;

public class TagKey<T> {
}
