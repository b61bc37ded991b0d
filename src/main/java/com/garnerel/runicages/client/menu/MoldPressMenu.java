package com.garnerel.runicages.client.menu;

import com.garnerel.runicages.registry.MenuInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Menu of the MoldPressBlockEntity's 14 slots, one column per piece of jewelry, the mold on top
 * (the filled mold comes back into it), the bar below it and the gem at the bottom:
 * tiara 0-1, necklace 2-4, amulet 5-7, ring 8-10, bracelet 11-13. Data 0 progress, 1 max progress.
 */
public class MoldPressMenu extends RunicAgesMenu {
    private static final int SLOTS = 14;
    /**
     * Rows list handler indexes top to bottom. SLOTS must equal all entries together (2 + 3 × 4 =
     * 14), and listing 0..13 in order keeps menu slot i on handler slot i.
     */
    private static final int[][] COLUMNS = {{0, 1}, {2, 3, 4}, {5, 6, 7}, {8, 9, 10}, {11, 12, 13}};

    public MoldPressMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        this(pContainerId, inv, blockEntityAt(inv, extraData.readBlockPos()), new SimpleContainerData(2));
    }

    public MoldPressMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(MenuInit.MOLD_PRESS_MENU.get(), pContainerId, entity, data, 2, SLOTS);
        IItemHandler handler = handlerOf(entity, SLOTS);
        for (int column = 0; column < COLUMNS.length; ++column) {
            for (int row = 0; row < COLUMNS[column].length; ++row) {
                // Columns sit 30 pixels apart and rows 18. Slot 10 (column 3, row 2) lands at x
                // 116, y 53.
                addSlot(new SlotItemHandler(handler, COLUMNS[column][row], 26 + column * 30, 17 + row * 18));
            }
        }
        addPlayerInventory(inv, 84);
    }
}
