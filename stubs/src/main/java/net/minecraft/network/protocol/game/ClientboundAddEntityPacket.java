// Stand-in for Minecraft's ClientboundAddEntityPacket: tells the client about a new entity; the stand-in's client shares the server's entities, so nothing is sent.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    public ClientboundAddEntityPacket(Entity entity) {
    }
}
