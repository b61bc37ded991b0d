/*
 * Defines a bronze platebody as an ArmorItem. Apart from adding one fixed description line to the
 * tooltip list, it behaves exactly like its superclass.
 */
package com.garnerel.runicages.items.smithing.bronze;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BronzePlatebodyItem extends ArmorItem {

    public BronzePlatebodyItem(ArmorMaterial materialIn, ArmorItem.Type slot, Properties builder) {
        // Nothing is adjusted here. The slot and stats depend entirely on the ArmorMaterial and
        // the Type passed in by the caller.
        super(materialIn, slot, builder);
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237113_("Provides excellent protection."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

}
