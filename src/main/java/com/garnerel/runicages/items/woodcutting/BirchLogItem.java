/*
 * Defines the birch log item: its constructor passes 1 to m_41487_, its tooltip text depends on
 * the modernrs config flag, and its canDisableShield override only delegates to the inherited
 * method.
 */
package com.garnerel.runicages.items.woodcutting;

import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BirchLogItem extends Item {

    public BirchLogItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // When modernrs is true the tooltip also lists the skills and levels the log is used for;
        // otherwise only the short description is shown.
        if (RunicAgesConfig.modernrs.get() == true) {
            tooltip.add(Component.m_237113_("A number of birch logs. Used in Firemaking (8) and Fletching (8)."));
        } else {
            tooltip.add(Component.m_237113_("A number of birch logs."));
        }
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Returns exactly what the inherited implementation returns, so shield behaviour is unchanged.
     */
    @Override
    public boolean canDisableShield(ItemStack stack, ItemStack shield, LivingEntity entity, LivingEntity attacker) {
        return super.canDisableShield(stack, shield, entity, attacker);
    }
}
