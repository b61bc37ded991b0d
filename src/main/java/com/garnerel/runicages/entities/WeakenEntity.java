/*
 * A thrown projectile that gives the MobEffects.f_19613_ effect to a living entity it hits and
 * calls m_146870_ after an entity or block hit. It is built, gets its item from
 * ItemInit.WEAKEN_SPELL and builds its spawn packet the same way as the other spell projectiles.
 * All effect logic sits in m_6532_.
 */
package com.garnerel.runicages.entities;

import com.garnerel.runicages.registry.EntityTypeInit;
import com.garnerel.runicages.registry.ItemInit;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class WeakenEntity extends ThrowableItemProjectile
{
    /**
     * Only this constructor passes true to m_20242_; the other two leave that setting as the
     * superclass sets it.
     */
    public WeakenEntity(EntityType<WeakenEntity> entityType, Level world) {
        super(entityType, world);
        this.m_20242_(true);
    }

    public WeakenEntity(LivingEntity livingEntity, Level world) {
        super(EntityTypeInit.WEAKEN.get(), livingEntity, world);
    }

    public WeakenEntity(double x, double y, double z, Level world) {
        super(EntityTypeInit.WEAKEN.get(), x, y, z, world);
    }

    @Override
    protected Item m_7881_()
    {
        return ItemInit.WEAKEN_SPELL.get().m_5456_();
    }


    @Override
    public Packet<ClientGamePacketListener> m_5654_()
    {
        return new ClientboundAddEntityPacket(this);
    }

    @Override
    protected void m_6532_(HitResult rayTraceResult) {
        if(rayTraceResult.m_6662_() == HitResult.Type.ENTITY) {
            EntityHitResult entityRayTraceResult = (EntityHitResult)rayTraceResult;

            // Only living entities can receive the effect
            if (entityRayTraceResult.m_82443_() instanceof LivingEntity livingEntity) {
                // A duration of 1200 ticks is 60 seconds at 20 ticks per second, and amplifier 0
                // is the lowest level. The effect is added with no side check, unlike the removal
                // below.
                livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 1200, 0));
            }

            if (!m_9236_().f_46443_) {
                this.m_146870_();
            }
        }
        // Block hits call m_146870_ whatever the side; any other hit type does nothing.
        if(rayTraceResult.m_6662_() == HitResult.Type.BLOCK) {
            this.m_146870_();
            if (!m_9236_().m_5776_()) {
                this.m_146870_();
            }
        }
    }
}
