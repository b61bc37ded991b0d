/*
 * Binds the silver furnace's menu type to FurnaceMenu's fuel, input and output layout, adding
 * nothing else.
 */
package com.garnerel.runicages.client.menu;

import com.garnerel.runicages.registry.MenuInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;

//Menu of the SilverSmithingFurnaceBlockEntity
public class SilverSmithingFurnaceMenu extends FurnaceMenu {

    public SilverSmithingFurnaceMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // Looks up the block entity at the position in the buffer; if none stands there, handlerOf
        // falls back to an empty three-slot handler and stillValid stays true.
        this(pContainerId, inv, blockEntityAt(inv, extraData.readBlockPos()), new SimpleContainerData(2));
    }

    public SilverSmithingFurnaceMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(MenuInit.SILVER_SMITHING_FURNACE_MENU.get(), pContainerId, inv, entity, data);
    }
}
