/*
 * An ammunition item that builds a BronzeArrowEntity for the given world and shooter when m_6394_
 * asks for a projectile; Properties pass through m_41487_ with 64 first.
 */
package com.garnerel.runicages.items.ranged;

import com.garnerel.runicages.entities.projectiles.arrows.BronzeArrowEntity;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BronzeArrowItem extends ArrowItem {
    public BronzeArrowItem(Properties properties)
    {
        super(properties.m_41487_(64));
    }
    @Nonnull
    @ParametersAreNonnullByDefault
    @Override

    public AbstractArrow m_6394_(Level worldIn, ItemStack stack, LivingEntity shooter) {
        // Creates a new entity on each call, so no arrow object is shared between shots.
        return new BronzeArrowEntity(worldIn, shooter);
    }

}
