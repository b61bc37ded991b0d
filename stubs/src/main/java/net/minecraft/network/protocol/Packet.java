// Stand-in for Minecraft's Packet: skeleton, members to come.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
