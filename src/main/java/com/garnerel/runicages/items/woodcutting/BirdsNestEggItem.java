/*
 * Defines a bird's nest holding an egg; m_7203_ gives the player the egg and an empty BIRDS_NEST
 * from ItemInit, then shrinks the held stack by one. Both items go through
 * ItemHandlerHelper.giveItemToPlayer, and this class makes no inventory-space check of its own.
 */
package com.garnerel.runicages.items.woodcutting;

import com.garnerel.runicages.registry.ItemInit;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemHandlerHelper;

public class BirdsNestEggItem extends Item {

    public BirdsNestEggItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237113_("It's a bird's nest with an egg in it."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    /**
     * Takes the egg out of the nest, leaving an empty bird's nest.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        //Egg
        ItemHandlerHelper.giveItemToPlayer(player, Items.f_42521_.m_7968_());
        //Bird's nest
        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST.get().m_7968_());
        //Delete the bird's nest holding the egg
        player.m_21120_(hand).m_41774_(1);

        // The return value comes from Item's own handler, so this override changes only the item
        // transfers above, not the interaction result it reports.
        return super.m_7203_(level, player, hand);
    }
}
