/*
 * Defines a SwordItem whose only change is one extra fixed tooltip line; the tier, damage, speed
 * and properties pass to SwordItem unchanged.
 */
package com.garnerel.runicages.items.smithing.bronze;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BronzeSwordItem extends SwordItem {

    public BronzeSwordItem(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The line is added before super.m_7373_ runs, so it comes ahead of any lines the
        // superclass appends to the same list.
        tooltip.add(Component.m_237113_("A razor sharp sword."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

}
