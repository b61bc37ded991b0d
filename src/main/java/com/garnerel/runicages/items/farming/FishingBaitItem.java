/*
 * Defines a bait item whose single tooltip line is chosen by the modernrs config setting, followed
 * by the base item's lines.
 */
package com.garnerel.runicages.items.farming;

import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

//Used with fishing rod
public class FishingBaitItem extends Item {
    public FishingBaitItem(Properties properties) {
        super(properties.m_41487_(64));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Exactly one line is added. With modernrs on it is the herb text, otherwise the fishing
        // rod text. The setting is read on every tooltip call, so a change shows the next time the
        // tooltip is built.
        if (RunicAgesConfig.modernrs.get()) {
            tooltip.add(Component.m_237113_(("A fresh herb.")));
        }
        else
        tooltip.add(Component.m_237113_(("For use with a fishing rod..")));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
