// Stand-in for Minecraft's FluidTags: skeleton, members to come.
package net.minecraft.tags;

public class FluidTags {
}
