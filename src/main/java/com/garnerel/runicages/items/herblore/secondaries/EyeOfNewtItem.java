/*
 * Defines a herblore ingredient item whose tooltip gets one description line, picked by the
 * modernrs config flag, before the superclass lines.
 */
package com.garnerel.runicages.items.herblore.secondaries;

import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class EyeOfNewtItem extends Item {

    public EyeOfNewtItem(Properties properties) {
        super(properties.m_41487_(1));
    }
    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
           // Both tests read the same flag, so exactly one line is added; the modern text is the
           // other one plus a Herblore suffix.
           if (RunicAgesConfig.modernrs.get()) {
               tooltip.add(Component.m_237113_("It seems to be looking at me. Used in Herblore (3)."));
           }
        if (!RunicAgesConfig.modernrs.get())
        {
            tooltip.add(Component.m_237113_("It seems to be looking at me."));
        }
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
