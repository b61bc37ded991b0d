package com.garnerel.runicages.client.menu;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * An alloy furnace: slot 0 fuel, 1 and 2 the two ores, 3 output;
 * data 0 progress, 1 max progress, 2 fuel time left, 3 the fuel's whole burn time.
 */
public abstract class AlloyMenu extends RunicAgesMenu {

    protected AlloyMenu(MenuType<?> type, int containerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(type, containerId, entity, data, 4, 4);
        IItemHandler handler = handlerOf(entity, 4);
        addSlot(new SlotItemHandler(handler, 0, 18, 53));
        addSlot(new SlotItemHandler(handler, 1, 60, 22));
        addSlot(new SlotItemHandler(handler, 2, 60, 42));
        addSlot(outputSlot(handler, 3, 116, 32));
        // Puts the player inventory below the furnace slots, with its top at y 84.
        addPlayerInventory(inv, 84);
    }

    public boolean hasFuel() {
        // Data 2 is the fuel time left, so any positive value means the furnace is still burning.
        return data.m_6413_(2) > 0;
    }

    /** The flame's height in pixels, 0 to 14. */
    public int getScaledFuelProgress() {
        int fuelTime = data.m_6413_(2);
        int maxFuelTime = data.m_6413_(3);
        int flameSize = 14;
        // Worked example: 100 fuel ticks left of 400 gives 100 * 14 / 400 = 3 pixels. A max of 0
        // gives 0 instead of dividing by zero.
        return maxFuelTime != 0 ? fuelTime * flameSize / maxFuelTime : 0;
    }
}
