// Stand-in for Minecraft's LivingEntity: an entity with health.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float maxHealth = 20;
    private float health = maxHealth;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float m_21223_() { // getHealth
        return health;
    }

    public void m_21153_(float health) { // setHealth
        this.health = Math.max(0, Math.min(health, maxHealth));
    }

    public float m_21233_() { // getMaxHealth
        return maxHealth;
    }

    @Override
    public boolean m_6084_() { // isAlive
        return super.m_6084_() && health > 0;
    }
}
