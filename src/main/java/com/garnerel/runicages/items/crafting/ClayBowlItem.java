package com.garnerel.runicages.items.crafting;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;

public class ClayBowlItem extends Item {
    //What the bowl holds: the empty clay bowl holds no fluid (filling it with water makes a bowl of water)
    private final Fluid content;

    public ClayBowlItem(Fluid content, Properties properties)
    {
        super(properties);
        this.content = content;
    }

    /**
     * The fluid is fixed per item when it is constructed, not per stack. Every stack of one bowl
     * item reports the same fluid.
     */
    public Fluid getFluid() {
        return this.content;
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237113_("Useful for mixing things."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }
}
