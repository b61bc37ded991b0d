/*
 * Builds a one-in, one-out workstation menu on RunicAgesMenu: slot 0 takes the raw material, slot
 * 1 is output only, and the player's inventory follows.
 */
package com.garnerel.runicages.client.menu;

import com.garnerel.runicages.registry.MenuInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

//Menu of the SpinningWheelBlockEntity: slot 0 wool or flax, 1 ball of wool or bowstring; data 0 progress, 1 max progress
public class SpinningWheelMenu extends RunicAgesMenu {

    public SpinningWheelMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        this(pContainerId, inv, blockEntityAt(inv, extraData.readBlockPos()), new SimpleContainerData(2));
    }

    public SpinningWheelMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        // Two block slots: shift-clicking index 0 or 1 sends the stack to the player's slots, and
        // any other index tries slots 0 and 1.
        super(MenuInit.SPINNING_WHEEL_MENU.get(), pContainerId, entity, data, 2, 2);
        // With no block entity or no item capability, the slots point at a fresh, empty two-slot
        // handler.
        IItemHandler handler = handlerOf(entity, 2);
        addSlot(new SlotItemHandler(handler, 0, 60, 32));
        addSlot(outputSlot(handler, 1, 116, 32));
        addPlayerInventory(inv, 84);
    }
}
