// Stand-in for Minecraft's ItemTags: skeleton, members to come.
package net.minecraft.tags;

public class ItemTags {
}
