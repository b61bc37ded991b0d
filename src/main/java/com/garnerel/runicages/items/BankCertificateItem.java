package com.garnerel.runicages.items;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BankCertificateItem extends Item {
    public BankCertificateItem(Properties properties)
    {
        super(properties.m_41487_(64));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237113_("A certificate for items kept in the bank."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
