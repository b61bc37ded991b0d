// Stand-in for Minecraft's InteractionResultHolder: skeleton, members to come.
package net.minecraft.world;

public class InteractionResultHolder<T> {
}
