// Stand-in for Minecraft's Packet: a message to one side's packet listener (the stand-in sends none over a wire).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
