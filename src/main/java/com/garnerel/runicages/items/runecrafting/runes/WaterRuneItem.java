/*
 * Item class for a rune. The constructor passes 64 to m_41487_ on the supplied properties, and
 * m_7373_ adds one line selected by the modernrs flag before handing off to the superclass.
 */
package com.garnerel.runicages.items.runecrafting.runes;

import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class WaterRuneItem extends Item {
    public WaterRuneItem(Properties properties) {
        super(properties.m_41487_(64));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The flag is evaluated per call. When true, the longer line is used; when false, the
        // shorter line shared with the other elemental runes.
        if (RunicAgesConfig.modernrs.get()) {
            tooltip.add(Component.m_237113_("One of the four basic elemental runes. Used in Magic (5)."));
        } else {
            tooltip.add(Component.m_237113_("One of the 4 basic elemental runes."));

        }
        // Both branches fall through to here, so the superclass always runs after exactly one line
        // has been added.
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
