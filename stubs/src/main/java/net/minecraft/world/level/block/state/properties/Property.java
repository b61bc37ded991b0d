// Stand-in for Minecraft's Property: skeleton, members to come.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
}
