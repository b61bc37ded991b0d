/*
 * A thrown projectile that damages the entity it hits and calls m_146870_ after an entity or block
 * hit. Entity types in the runicages earth_weakness tag take a larger amount. Its item comes from
 * ItemInit.EARTH_STRIKE_SPELL and its spawn packet is a ClientboundAddEntityPacket. m_6532_ holds
 * all hit handling, and nothing is stored between hits.
 */
package com.garnerel.runicages.entities;

import com.garnerel.runicages.registry.EntityTypeInit;
import com.garnerel.runicages.registry.ItemInit;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class EarthStrikeEntity extends ThrowableItemProjectile
{

    /**
     * Only this constructor passes true to m_20242_; the owner and position constructors leave
     * that setting as the superclass sets it.
     */
    public EarthStrikeEntity(EntityType<EarthStrikeEntity> entityType, Level world) {
        super(entityType, world);
        this.m_20242_(true);
    }

    public EarthStrikeEntity(LivingEntity livingEntity, Level world) {
        super(EntityTypeInit.EARTH_STRIKE.get(), livingEntity, world);
    }

    public EarthStrikeEntity(double x, double y, double z, Level world) {
        super(EntityTypeInit.EARTH_STRIKE.get(), x, y, z, world);
    }

    @Override
    protected Item m_7881_()
    {
        return ItemInit.EARTH_STRIKE_SPELL.get().m_5456_();
    }


    @Override
    public Packet<ClientGamePacketListener> m_5654_()
    {
        return new ClientboundAddEntityPacket(this);
    }

    /**
     * ENTITY hits deal damage and BLOCK hits only call m_146870_; any other hit type leaves the
     * projectile untouched.
     */
    @Override
    protected void m_6532_(HitResult rayTraceResult) {

        if(rayTraceResult.m_6662_() == HitResult.Type.ENTITY) {
            EntityHitResult entityRayTraceResult = (EntityHitResult)rayTraceResult;
            Entity entity = entityRayTraceResult.m_82443_();
            // For a tagged target when m_5776_ is false the damage is 7 * 1.5 = 10.5, and it stays
            // a float after the cast; otherwise it is 7.
            float earth_damage = 7;


            // The key is rebuilt on each entity hit, and the hit entity's type is matched against
            // runicages:earth_weakness to pick the amount.
            TagKey<EntityType<?>> earth_elemental = TagKey.m_203882_(
                    Registries.f_256939_,
                    new ResourceLocation("runicages",
                            "earth_weakness"));

               // Entity types tagged as weak to earth take 50% more damage on the server
               if (entity.m_6095_().m_204039_(earth_elemental)) {
                   if (!this.m_9236_().m_5776_()) {
                       // This projectile and m_19749_ are both passed into the damage source.
                       entity.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), (float)(earth_damage * 1.5d));
                   } else {
                       entity.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), earth_damage);
                   }
               }
               else{
                   entity.m_6469_(this.m_269291_().m_269390_(this, this.m_19749_()), earth_damage);
               }

            // Removal depends on f_46443_ being false, while the damage above runs on either side.
            if (!m_9236_().f_46443_) {
                this.m_146870_();
            }
        }
        if(rayTraceResult.m_6662_() == HitResult.Type.BLOCK) {
            this.m_146870_();
            if (!m_9236_().m_5776_()) {
                this.m_146870_();
            }
        }
    }
}
