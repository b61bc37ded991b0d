/*
 * Defines a horn item whose tooltip depends on the modernrs config flag, and whose use grinds one
 * horn into unicorn horn dust. Grinding needs the extra-data and herblore capabilities on the
 * player and a herblore level of at least 1. It also needs either an inventory match for a pestle
 * and mortar or the toolbelt flag from extra data. In modern mode each grind also grants herblore
 * XP.
 */
package com.garnerel.runicages.items.herblore.secondaries;

import com.garnerel.runicages.capability.herblore.RunicAgesHerbloreCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemHandlerHelper;

public class UnicornHornItem extends Item {
    public UnicornHornItem(Properties properties) {
        super(properties.m_41487_(1));
    }
    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // Both tests read the same flag, so exactly one line is added.
        if (RunicAgesConfig.modernrs.get()) {
            tooltip.add(Component.m_237113_("This horn has restorative properties. Used in Herblore (13)."));
        }
        if (!RunicAgesConfig.modernrs.get())
        {
            tooltip.add(Component.m_237113_("This horn has restorative properties."));
        }
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {

        // A fresh default PESTLE_AND_MORTAR stack, used only as the probe for the inventory
        // m_36063_ check.
        ItemStack pestle = ItemInit.PESTLE_AND_MORTAR.get().m_7968_();

        // Grinds the horn into dust when a pestle and mortar is carried or on the toolbelt
        pPlayer.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(extraData -> {
                    pPlayer.getCapability(RunicAgesHerbloreCapability.Provider.HERBLORE_LEVEL).ifPresent(herblore -> {
                        // && binds tighter than ||, so this reads as (level >= 1 and m_36063_
                        // finds the pestle) or (level >= 1 and the toolbelt flag is 1); any other
                        // toolbelt value counts as absent.
                        if (herblore.getHerbloreLevel() >= 1 && pPlayer.m_150109_().m_36063_(pestle) || herblore.getHerbloreLevel() >= 1 && extraData.getHasToolbeltPestleAndMortar() == 1) {
                            // The dust is given before m_41774_(1) is applied to the held stack;
                            // if either capability is missing, nothing here runs.
                            ItemHandlerHelper.giveItemToPlayer(pPlayer, ItemInit.UNICORN_HORN_DUST.get().m_7968_());
                            pPlayer.m_21120_(pUsedHand).m_41774_(1);
                            if (RunicAgesConfig.modernrs.get())
                                herblore.addHerbloreXP(pPlayer, 1);
                        }
                    });
                });

        // The superclass result is returned whether or not the horn was ground.
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }
}
