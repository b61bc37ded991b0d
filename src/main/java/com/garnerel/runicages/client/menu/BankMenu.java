/*
 * Builds the slot grid from the bank tier's slot count, backed by the given item handler or, when
 * none is given, by a fresh empty ItemStackHandler of that size.
 */
package com.garnerel.runicages.client.menu;

import com.garnerel.runicages.registry.MenuInit;
import com.garnerel.runicages.util.bank.BankStorageEnum;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

//Menu of a bank: the bank's slots in rows of 9, the player's inventory below them, laid out like a large chest
public class BankMenu extends RunicAgesMenu {
    private final BankStorageEnum tier;

    //The opener writes the bank tier's ordinal
    public BankMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // Passes null as the handler, so on this side the slots are backed by a new empty handler.
        this(pContainerId, inv, tierOf(extraData.readInt()), null);
    }

    public BankMenu(int pContainerId, Inventory inv, BankStorageEnum tier, IItemHandler handler) {
        super(MenuInit.BANK_MENU.get(), pContainerId, null, new SimpleContainerData(0), 0, tier.slots);
        this.tier = tier;
        IItemHandler bank = handler == null ? new ItemStackHandler(tier.slots) : handler;
        int rows = tier.slots / 9;
        for (int slot = 0; slot < tier.slots; ++slot) {
            // Nine columns of 18 pixels each: slot 10 sits in column 1, row 1, at x 26, y 36.
            addSlot(new SlotItemHandler(bank, slot, 8 + (slot % 9) * 18, 18 + (slot / 9) * 18));
        }
        // With 54 slots, rows is 6 and the inventory starts at y 139.
        addPlayerInventory(inv, 103 + (rows - 4) * 18);
    }

    private static BankStorageEnum tierOf(int ordinal) {
        // Clamps the ordinal into the range 0 to BANK's ordinal, so -3 maps to the first tier and
        // too large a value maps to BANK.
        return BankStorageEnum.values()[Math.max(0, Math.min(ordinal, BankStorageEnum.BANK.ordinal()))];
    }

    public BankStorageEnum getTier() {
        return tier;
    }
}
