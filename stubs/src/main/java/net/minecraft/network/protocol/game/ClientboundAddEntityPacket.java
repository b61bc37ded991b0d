// Stand-in for Minecraft's ClientboundAddEntityPacket: tells the client a new entity's id, type, position and motion.
package net.minecraft.network.protocol.game;

import java.util.UUID;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final UUID uuid;
    private final EntityType<?> type;
    private final Vec3 position;
    private final Vec3 motion;

    public ClientboundAddEntityPacket(Entity entity) {
        this.id = entity.getId();
        this.uuid = entity.m_20148_();
        this.type = entity.m_6095_();
        this.position = entity.m_20182_();
        this.motion = entity.getDeltaMovement();
    }

    public int getId() {
        return id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Vec3 getPosition() {
        return position;
    }

    public Vec3 getMotion() {
        return motion;
    }
}
