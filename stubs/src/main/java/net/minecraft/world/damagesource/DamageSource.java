// Stand-in for Minecraft's DamageSource: what hurt an entity: a kind, the entity that dealt the blow and the one behind it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String msgId;
    private final Entity directEntity;
    private final Entity causingEntity;

    public DamageSource(String msgId, Entity directEntity, Entity causingEntity) {
        this.msgId = msgId;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(String msgId, Entity entity) {
        this(msgId, entity, entity);
    }

    public DamageSource(String msgId) {
        this(msgId, null, null);
    }

    /** The entity responsible: the shooter of a projectile, the attacker of a melee hit. */
    public Entity m_7639_() { // getEntity
        return causingEntity;
    }

    /** The entity that touched the victim: the projectile itself, or the attacker in melee. */
    public Entity m_7640_() { // getDirectEntity
        return directEntity;
    }

    @Override
    public String toString() {
        return "DamageSource (" + msgId + ")";
    }
}
