// Stand-in for Minecraft's SimpleContainer: skeleton, members to come.
package net.minecraft.world;

public class SimpleContainer implements Container {
}
