/*
 * Defines the clean kwuarm item. It passes 1 to m_41487_ and picks its tooltip from the modernrs
 * flag: "An useful herb." with the flag on, "A powerful herb." with it off.
 */
package com.garnerel.runicages.items.herblore.herbs.clean;

import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.NotNull;

public class CleanKwuarmItem extends Item {
    public CleanKwuarmItem(Item.Properties properties){
        super(properties.m_41487_(1));
    }
    @Override
    public void m_7373_(@NotNull ItemStack stack, Level worldIn, @NotNull List<Component> tooltip, @NotNull TooltipFlag flagIn) {
        {
            // The flag is read every time, and only one branch runs, placing its line before the
            // base tooltip entries.
            if (RunicAgesConfig.modernrs.get()) {
                tooltip.add(Component.m_237113_("An useful herb."));
            }

            else {
                tooltip.add(Component.m_237113_("A powerful herb."));
            }
        }
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
