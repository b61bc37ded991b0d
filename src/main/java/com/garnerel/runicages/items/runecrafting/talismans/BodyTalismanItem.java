/*
 * Item class for a talisman. The constructor passes 1 to m_41487_, where the rune classes pass 64,
 * and m_7373_ adds a constant line before deferring to the superclass.
 */
package com.garnerel.runicages.items.runecrafting.talismans;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BodyTalismanItem extends Item {
    public BodyTalismanItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The line is identical across the talisman classes and is added unconditionally, ahead of
        // anything the superclass appends.
        tooltip.add(Component.m_237113_("A mysterious power emanates from the talisman..."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
