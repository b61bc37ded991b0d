/*
 * Defines the guam seed item, whose hover text is a fixed line naming the herb patch. That line is
 * added before the base Item's tooltip entries.
 */
package com.garnerel.runicages.items.farming.seeds;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

public class GuamSeedItem extends Item {
    public GuamSeedItem(Item.Properties properties){
        // 64 goes to m_41487_ on the properties, the same value the other seed items use.
        super(properties.m_41487_(64));
    }
    @Override
    public void m_7373_(@NotNull ItemStack stack, Level worldIn, @NotNull List<Component> tooltip, @NotNull TooltipFlag flagIn) {
        {
            tooltip.add(Component.m_237113_("A guam seed - plant in a herb patch."));
        }
        // Delegating afterwards keeps the base item's entries below the custom line.
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
