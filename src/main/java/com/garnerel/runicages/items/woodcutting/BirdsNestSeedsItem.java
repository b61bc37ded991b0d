/*
 * Defines a bird's nest holding seeds. On m_7203_ it rolls a number from 0 to 8, gives the player
 * the matching seed, removes one nest from the hand and gives back an empty BIRDS_NEST. Four of
 * the nine outcomes are vanilla Items fields and five are ItemInit entries fetched with get();
 * each is turned into a stack by m_7968_. The nine if blocks cannot overlap, because each tests a
 * different value of itemtype.
 */
package com.garnerel.runicages.items.woodcutting;

import com.garnerel.runicages.registry.ItemInit;

import java.util.List;
import java.util.Random;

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

public class BirdsNestSeedsItem extends Item {

    public BirdsNestSeedsItem(Properties properties) {
        super(properties.m_41487_(1));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237113_("It's a bird's nest with some seeds in it."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // On the server, pick one of nine seed drops, then swap the full nest for an empty one
        Random rand = new Random();
        // A client-side level gets -1, which matches none of the branches, so the client gives and
        // removes nothing. On the server, rand.nextInt(9) returns 0 to 8 with equal odds, about
        // 11% each, and a new Random is made on every use.
        int itemtype = level.m_5776_() ? -1 : rand.nextInt(9);
        // Every branch keeps the same order: the seed first, then the held stack shrinks by one,
        // then the empty nest. A roll of 5, for example, gives CABBAGE_SEED and then BIRDS_NEST.
        if(itemtype == 0) {
            ItemHandlerHelper.giveItemToPlayer(player, Items.f_42733_.m_7968_());
            player.m_21120_(hand).m_41774_(1);
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST.get().m_7968_());
        }
        if(itemtype == 1) {
            ItemHandlerHelper.giveItemToPlayer(player, Items.f_42577_.m_7968_());
            player.m_21120_(hand).m_41774_(1);
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST.get().m_7968_());
        }
        if(itemtype == 2) {
            ItemHandlerHelper.giveItemToPlayer(player, Items.f_42578_.m_7968_());
            player.m_21120_(hand).m_41774_(1);
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST.get().m_7968_());
        }
        if(itemtype == 3) {
            ItemHandlerHelper.giveItemToPlayer(player, Items.f_42404_.m_7968_());
            player.m_21120_(hand).m_41774_(1);
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST.get().m_7968_());
        }
        if(itemtype == 4) {
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.ONION_SEED.get().m_7968_());
            player.m_21120_(hand).m_41774_(1);
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST.get().m_7968_());
        }
        if(itemtype == 5) {
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.CABBAGE_SEED.get().m_7968_());
            player.m_21120_(hand).m_41774_(1);
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST.get().m_7968_());
        }
        if(itemtype == 6) {
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BARLEY_SEED.get().m_7968_());
            player.m_21120_(hand).m_41774_(1);
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST.get().m_7968_());
        }
        if(itemtype == 7) {
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.GUAM_SEED.get().m_7968_());
            player.m_21120_(hand).m_41774_(1);
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST.get().m_7968_());
        }
        if(itemtype == 8) {
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.REDBERRY_SEED.get().m_7968_());
            player.m_21120_(hand).m_41774_(1);
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST.get().m_7968_());
        }
        // Whichever branch ran, the result is Item's default for this level, player and hand.
        return super.m_7203_(level, player, hand);
    }
}
