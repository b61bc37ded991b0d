/*
 * An essence item whose tooltip wording switches on RunicAgesConfig.modernrs. It has the same
 * branch-then-super shape as RuneEssenceItem, but with longer text. Properties pass through
 * m_41487_ with 1.
 */
package com.garnerel.runicages.items.runecrafting;

import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class PureEssenceItem extends Item {
    public PureEssenceItem(Properties properties)
    {
        super(properties.m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Read fresh on each call: true adds the longer sentence that names Runecrafting, false
        // adds the shorter unimbued wording. One line is added in both cases, ahead of super's
        // lines.
        if(RunicAgesConfig.modernrs.get()) {
            tooltip.add(Component.m_237113_("An uncharged Rune Stone of extra capability. Used in Runecrafting for training and production."));
        } else {
            tooltip.add(Component.m_237113_("An unimbued rune of extra capability."));
        }
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
