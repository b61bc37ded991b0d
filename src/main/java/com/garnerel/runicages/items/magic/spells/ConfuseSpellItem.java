/*
 * Defines a spell item, built with m_41487_(1), that can also be held as a Curios item. It adds a
 * description to its tooltip and tells Curios how to treat it when its wearer dies.
 */
package com.garnerel.runicages.items.magic.spells;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurio;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

@Mod.EventBusSubscriber(modid = "runicages")
public class ConfuseSpellItem extends Item implements ICurioItem {

    public ConfuseSpellItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The text goes in before the parent's call, so it leads the tooltip.
        tooltip.add(Component.m_237113_("A basic level debuff spell. When cast on mobs, confuses them so they are less accurate."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @NotNull
    public ICurio.DropRule getDropRule(SlotContext slotContext, DamageSource source, int lootingLevel, boolean recentlyHit, ItemStack stack) {
        return ICurio.DropRule.ALWAYS_KEEP;
    }

}
