// Stand-in for Minecraft's ClientGamePacketListener: skeleton, members to come.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
