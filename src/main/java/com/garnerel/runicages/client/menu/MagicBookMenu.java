package com.garnerel.runicages.client.menu;

import com.garnerel.runicages.registry.MenuInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;

//Menu of the magic book: no slots of its own, only the player's inventory; data 0 progress, 1 max progress
public class MagicBookMenu extends RunicAgesMenu {

    public MagicBookMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        // No position is read and no block entity is given, so stillValid always holds and
        // shift-click from the inventory moves nothing.
        this(pContainerId, inv, new SimpleContainerData(2));
    }

    public MagicBookMenu(int pContainerId, Inventory inv, ContainerData data) {
        super(MenuInit.MAGIC_BOOK_MENU.get(), pContainerId, null, data, 2, 0);
        addPlayerInventory(inv, 84);
    }
}
