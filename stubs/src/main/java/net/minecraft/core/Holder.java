// Stand-in for Minecraft's Holder: skeleton, members to come.
package net.minecraft.core;

public interface Holder<T> {
}
