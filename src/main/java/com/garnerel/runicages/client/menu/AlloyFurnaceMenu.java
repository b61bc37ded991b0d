/*
 * Binds the generic AlloyMenu layout to the ALLOY_FURNACE_MENU type.
 */
package com.garnerel.runicages.client.menu;

import com.garnerel.runicages.registry.MenuInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;

//Menu of the alloy furnace (no block entity yet: its slots stay empty until one comes)
public class AlloyFurnaceMenu extends AlloyMenu {

    public AlloyFurnaceMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // The block position read from the buffer goes to blockEntityAt with the inventory, and
        // the four data entries line up with AlloyMenu's progress and fuel indices.
        this(pContainerId, inv, blockEntityAt(inv, extraData.readBlockPos()), new SimpleContainerData(4));
    }

    public AlloyFurnaceMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(MenuInit.ALLOY_FURNACE_MENU.get(), pContainerId, inv, entity, data);
    }
}
