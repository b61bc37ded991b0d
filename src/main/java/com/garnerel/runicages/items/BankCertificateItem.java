/*
 * Opens bank storage from a stackable certificate item. On the server, using it tags the stack
 * with a random UUID if it has none, then gets or creates the BANK-type bank for that UUID through
 * BankManager. It records the player's name and the current time as an access, then opens a
 * BankMenu over the bank's handler. The bank's tier ordinal is sent as the extra data of the
 * opened screen.
 */
package com.garnerel.runicages.items;

import com.garnerel.runicages.client.menu.BankMenu;
import com.garnerel.runicages.util.bank.BankData;
import com.garnerel.runicages.util.bank.BankManager;
import com.garnerel.runicages.util.bank.BankStorageEnum;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public class BankCertificateItem extends Item {
    private static final Component TITLE = Component.m_237113_("Bank");

    public BankCertificateItem(Properties properties)
    {
        super(properties.m_41487_(64));
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        tooltip.add(Component.m_237113_("A certificate for items kept in the bank."));
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    //Opens the certificate's bank; the first use gives the certificate its bank's UUID
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // All of the work happens only for a ServerPlayer, on a level where m_5776_ is false.
        // Otherwise the stack comes back unchanged.
        if (!world.m_5776_() && player instanceof ServerPlayer) {
            // The UUID is written once and kept. Every later use of this stack, and every item in
            // it since they share one tag, opens the same bank.
            if (!stack.m_41784_().m_128441_("UUID")) {
                stack.m_41784_().m_128362_("UUID", UUID.randomUUID());
            }
            BankManager banks = BankManager.get();
            BankData bank = banks.getOrCreateBank(stack.m_41784_().m_128342_("UUID"), BankStorageEnum.BANK);
            // The record uses the player's display string and the wall-clock time in milliseconds.
            bank.updateAccessRecords(player.m_7755_().getString(), System.currentTimeMillis());
            banks.m_77762_();
            // The menu factory captures bank, so the menu works directly on that bank's tier and
            // handler.
            NetworkHooks.openScreen((ServerPlayer) player, new SimpleMenuProvider((containerId, playerInventory, menuPlayer) -> new BankMenu(containerId, playerInventory, bank.getTier(), bank.getHandler()), TITLE), friendlyByteBuf -> friendlyByteBuf.writeInt(bank.getTier().ordinal()));
        }
        return InteractionResultHolder.m_19090_(stack);
    }
}
