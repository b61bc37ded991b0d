/*
 * Item that only adds a fixed copper-ore description to its tooltip. Nothing in this class
 * consumes it or changes what mining drops.
 */
package com.garnerel.runicages.items.mining.stonespirits;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CopperStoneSpiritItem extends Item {
    public CopperStoneSpiritItem(Properties properties) {
        // Passes 64 to m_41487_ on the properties, the same value the tablet items use.
        super(properties.m_41487_(64));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237113_("A strange wisp-like creature. When mining copper ore, this is consumed and you will receive an additional copper ore."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
