/*
 * Item class for a rune. The constructor gives 64 to m_41487_, and m_7373_ adds one line chosen by
 * the modernrs config value to the given list before calling the superclass.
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

public class MindRuneItem extends Item {
    public MindRuneItem(Properties properties) {
        super(properties.m_41487_(64));
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The condition is negated: a false modernrs picks the missile-spell line and a true value
        // picks the catalytic line, matching the branch order in the body-rune class.
        if (!RunicAgesConfig.modernrs.get()) {

            tooltip.add(Component.m_237113_("Used for basic level missile spells."));

        } else {
            tooltip.add(Component.m_237113_("A basic level catalytic rune."));

        }
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
