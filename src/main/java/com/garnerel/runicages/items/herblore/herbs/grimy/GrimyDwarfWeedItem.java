/*
 * Cleans a grimy dwarf weed for players whose herblore capability reports level 70 or more. It
 * gives a clean dwarf weed, applies m_41774_(1) to the held stack and grants 14 XP. Players below
 * 70 get a chat message with the requirement instead. The tooltip text switches on the modernrs
 * config flag.
 */
package com.garnerel.runicages.items.herblore.herbs.grimy;

import com.garnerel.runicages.capability.herblore.RunicAgesHerbloreCapability;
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

public class GrimyDwarfWeedItem extends Item {
    public GrimyDwarfWeedItem(Properties properties) {
        // m_41487_(1) is applied to the supplied properties before the Item constructor runs,
        // fixing that setting for every dwarf weed instance.
        super(properties.m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The flag is checked on each tooltip build. The herb line is added ahead of the base
        // class lines.
        if (RunicAgesConfig.modernrs.get()) {
            tooltip.add(Component.m_237113_("I need to clean this herb before I can use it."));
        } else {
            tooltip.add(Component.m_237113_("It needs cleaning."));
        }
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player,
                                                      InteractionHand hand)
    {
        // If the capability is absent, ifPresent does nothing, and neither the herb nor the
        // message is produced.
        player.getCapability(RunicAgesHerbloreCapability.Provider.HERBLORE_LEVEL).ifPresent(cap ->
        {
            RunicAgesHerbloreCapability herblore = cap;

            // The threshold is inclusive at 70. giveItemToPlayer puts the clean herb in the
            // inventory, or drops it at the player when the inventory is full.
            if(herblore.getHerbloreLevel() >= 70){
                ItemHandlerHelper.giveItemToPlayer(player,ItemInit.CLEAN_DWARF_WEED.get().m_7968_());
                player.m_21120_(hand).m_41774_(1);
                // Math.round(13.8) gives 14, which the cast keeps as the XP amount.
                herblore.addHerbloreXP(player,(int) Math.round(13.8));
            } else if(!player.m_9236_().m_5776_()) {
                player.m_213846_(Component.m_237113_("Level 70 Herblore is required to clean this herb."));
            }
        });

        // The base result is returned regardless of which branch ran.
        return super.m_7203_(level, player, hand);
    }
}
