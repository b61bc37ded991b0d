/*
 * Defines an arrow entity whose damage comes from the static baseDamage, applied in each of its
 * three constructors. m_7941_ yields a new BRONZE_ARROW item stack, and m_5654_ sends Forge's
 * entity spawning packet, which matches the constructor that accepts a PlayMessages.SpawnEntity.
 */
package com.garnerel.runicages.entities.projectiles.arrows;

import com.garnerel.runicages.registry.EntityTypeInit;
import com.garnerel.runicages.registry.ItemInit;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

public class BronzeArrowEntity extends AbstractArrow {

    /**
     * This value is read only when a constructor runs. Changing it affects arrows created
     * afterwards, not ones that already exist.
     */
    public static double baseDamage = 2.0;

    public BronzeArrowEntity(EntityType<? extends BronzeArrowEntity> entityType, Level world) {
        super(entityType, world);
        this.m_36781_(baseDamage);
    }

    public BronzeArrowEntity(Level world, LivingEntity shooter) {
        super(EntityTypeInit.BRONZE_ARROW.get(), shooter, world);
        this.m_36781_(baseDamage);
    }

    /**
     * The packet argument is never read; the type comes from the registry and damage from
     * baseDamage, exactly as in the other constructors.
     */
    public BronzeArrowEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(EntityTypeInit.BRONZE_ARROW.get(), world);
        this.m_36781_(baseDamage);
    }

    @Override
    protected ItemStack m_7941_() {
        return new ItemStack(ItemInit.BRONZE_ARROW.get());
    }

    /**
     * Returns Forge's spawning packet rather than building one here, so a spawn on one side can be
     * rebuilt through the packet constructor.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
