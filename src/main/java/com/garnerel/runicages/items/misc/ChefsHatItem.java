/*
 * An armor piece that adds a fixed remark to its tooltip list. Material, slot type and properties
 * go straight to ArmorItem unchanged, with no m_41487_ call like the plain items make.
 */
package com.garnerel.runicages.items.misc;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ChefsHatItem extends ArmorItem {

    public ChefsHatItem(ArmorMaterial materialIn, ArmorItem.Type slot, Properties builder) {
        super(materialIn, slot, builder);
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Appended first, so ArmorItem's own tooltip lines, if it adds any, come after it.
        tooltip.add(Component.m_237113_("What a silly hat."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
