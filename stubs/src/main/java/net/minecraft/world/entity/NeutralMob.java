// Stand-in for Minecraft's NeutralMob: a mob that gets angry at whoever hurts it and stays angry for a while.
package net.minecraft.world.entity;

import java.util.Objects;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface NeutralMob {
    int m_6784_(); // getRemainingPersistentAngerTime

    void m_7870_(int ticks); // setRemainingPersistentAngerTime

    UUID m_6120_(); // getPersistentAngerTarget

    void m_6925_(UUID target); // setPersistentAngerTarget

    void m_6825_(); // startPersistentAngerTimer

    LivingEntity getTarget();

    void m_6710_(LivingEntity target); // setTarget

    default void m_21678_(CompoundTag tag) { // addPersistentAngerSaveData
        tag.m_128405_("AngerTime", m_6784_());
        if (m_6120_() != null) {
            tag.m_128362_("AngryAt", m_6120_());
        }
    }

    default void m_147285_(Level level, CompoundTag tag) { // readPersistentAngerSaveData
        m_7870_(tag.m_128451_("AngerTime"));
        if (tag.m_128441_("AngryAt")) {
            UUID target = tag.m_128342_("AngryAt");
            m_6925_(target);
            for (Entity entity : level.getEntities()) {
                if (entity.m_20148_().equals(target) && entity instanceof LivingEntity living) {
                    m_6710_(living);
                }
            }
        }
    }

    /** Takes the current target as the one to be angry at and counts the anger down; at 0 the mob calms. */
    default void m_21666_(ServerLevel level, boolean updateAnger) { // updatePersistentAnger
        // Never calms at once when the target is gone or dying, unlike Minecraft, which does so
        // when the anger target is a mob.
        LivingEntity target = getTarget();
        if (target != null && !Objects.equals(m_6120_(), target.m_20148_())) {
            m_6925_(target.m_20148_());
            m_6825_();
        }
        if (m_6784_() > 0 && (target == null || !(target instanceof Player) || !updateAnger)) {
            m_7870_(m_6784_() - 1);
            if (m_6784_() == 0) {
                stopBeingAngry();
            }
        }
    }

    default boolean m_21674_(LivingEntity entity) { // isAngryAt
        return entity.m_6084_() && entity.m_20148_().equals(m_6120_());
    }

    default void stopBeingAngry() {
        m_6710_(null);
        m_6925_(null);
        m_7870_(0);
    }
}
