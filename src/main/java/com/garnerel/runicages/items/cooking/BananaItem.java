/*
 * Defines a banana item that only adds one line of text to its tooltip.
 */
package com.garnerel.runicages.items.cooking;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BananaItem extends Item {
    public BananaItem(Properties properties)
    {
        // Unlike the other cooking items here, the properties reach the parent unchanged, with no
        // m_41487_ call.
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237113_("Mmm this looks tasty."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
