// Stand-in for Minecraft's ClientboundAddEntityPacket: skeleton, members to come.
package net.minecraft.network.protocol.game;

public class ClientboundAddEntityPacket implements net.minecraft.network.protocol.Packet<ClientGamePacketListener> {
}
