// Stand-in for Forge's PlayMessages: Forge's own play messages, among them the spawn of a modded entity on the client.
package net.minecraftforge.network;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class PlayMessages {
    /** Tells the client to make an entity of a modded type, with its id, position and rotation. */
    public static class SpawnEntity {
        private final EntityType<?> type;
        private final int entityId;
        private final UUID uuid;
        private final double posX;
        private final double posY;
        private final double posZ;
        private final float yRot;
        private final float xRot;

        public SpawnEntity(Entity entity) {
            this.type = entity.m_6095_();
            this.entityId = entity.getId();
            this.uuid = entity.m_20148_();
            this.posX = entity.m_20185_();
            this.posY = entity.m_20186_();
            this.posZ = entity.m_20189_();
            this.yRot = entity.m_146908_();
            this.xRot = entity.m_146909_();
        }

        public EntityType<?> getType() {
            return type;
        }

        public int getEntityId() {
            return entityId;
        }

        public UUID getUuid() {
            return uuid;
        }

        public double getPosX() {
            return posX;
        }

        public double getPosY() {
            return posY;
        }

        public double getPosZ() {
            return posZ;
        }

        public float getYRot() {
            return yRot;
        }

        public float getXRot() {
            return xRot;
        }
    }
}
