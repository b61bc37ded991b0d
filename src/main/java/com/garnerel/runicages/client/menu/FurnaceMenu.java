/*
 * Lays out a three-slot furnace on RunicAgesMenu: two slots the player fills, one output slot only
 * taken from, then the player's 36 slots.
 */
package com.garnerel.runicages.client.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/** A smithing furnace: slot 0 fuel, 1 input, 2 output; data 0 progress, 1 max progress. */
public abstract class FurnaceMenu extends RunicAgesMenu {

    protected FurnaceMenu(MenuType<?> type, int containerId, Inventory inv, BlockEntity entity, ContainerData data) {
        // The last argument must match the three slots added below, because quickMoveStack splits
        // block slots from player slots at that index.
        super(type, containerId, entity, data, 2, 3);
        IItemHandler handler = handlerOf(entity, 3);
        addSlot(new SlotItemHandler(handler, 0, 56, 53));
        addSlot(new SlotItemHandler(handler, 1, 56, 17));
        addSlot(outputSlot(handler, 2, 134, 35));
        addPlayerInventory(inv, 84);
    }
}
