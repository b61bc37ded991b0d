/*
 * Defines the normal tree log item, which passes 1 to m_41487_ and shows a tooltip whose wording
 * depends on the modernrs config flag.
 */
package com.garnerel.runicages.items.woodcutting;

import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class NormalTreeLogItem extends Item {

    public NormalTreeLogItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The config is checked on every tooltip build; true adds the Firemaking, Fletching and
        // Construction levels, and false shows only the plain description.
        if(RunicAgesConfig.modernrs.get() == true) {
            tooltip.add(Component.m_237113_("A number of wooden logs. Used in Firemaking (1), Fletching (1), Construction (1)."));
        } else {
            tooltip.add(Component.m_237113_("A number of wooden logs."));
        }
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

}
