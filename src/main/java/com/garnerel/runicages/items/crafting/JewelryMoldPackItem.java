/*
 * An item whose tooltip adds one fixed description line, and whose use handler gives the player
 * one default instance of each of five mold items from the registry. It then calls m_41774_(1) on
 * the stack in the used hand and returns the superclass result.
 */
package com.garnerel.runicages.items.crafting;

import com.garnerel.runicages.registry.ItemInit;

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

public class JewelryMoldPackItem extends Item {

    public JewelryMoldPackItem(Properties properties)
    {
        super(properties.m_41487_(64));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {

        tooltip.add(Component.m_237113_("A pack of molds for jewelry making."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The five grants are unconditional: no level, inventory or capability check gates them,
        // and all of them run before the held stack is touched.
        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.TIARA_MOLD.get().m_7968_());
        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.RING_MOLD.get().m_7968_());
        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.NECKLACE_MOLD.get().m_7968_());
        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.AMULET_MOLD.get().m_7968_());
        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BRACELET_MOLD.get().m_7968_());
        player.m_21120_(hand).m_41774_(1);
        return super.m_7203_(level, player, hand);
    }
}
