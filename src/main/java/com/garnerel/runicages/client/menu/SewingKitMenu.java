/*
 * Serves the sewing hoop both as a placed block and as a hoop held in a kit with no level. In the
 * kit case the menu ticks the hoop on each broadcast, stays open at any distance, and returns both
 * slots' items on close.
 */
package com.garnerel.runicages.client.menu;

import com.garnerel.runicages.blocks.entities.crafting.SewingHoopBlockEntity;
import com.garnerel.runicages.registry.MenuInit;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.SlotItemHandler;

//Menu of the SewingHoopBlockEntity: slot 0 the material, 1 what is sewn; data 0 progress, 1 max progress
public class SewingKitMenu extends RunicAgesMenu {
    private final Player player;

    public SewingKitMenu(int pContainerId, Inventory inv, FriendlyByteBuf extraData) {
        this(pContainerId, inv, blockEntityAt(inv, extraData.readBlockPos()), new SimpleContainerData(2));
    }

    public SewingKitMenu(int pContainerId, Inventory inv, BlockEntity entity, ContainerData data) {
        super(MenuInit.SEWING_KIT_MENU.get(), pContainerId, entity, data, 2, 2);
        // Kept so the broadcast override can tick a kit hoop in the player's level.
        this.player = inv.f_35978_;
        IItemHandler handler = handlerOf(entity, 2);
        addSlot(new SlotItemHandler(handler, 0, 60, 32));
        addSlot(outputSlot(handler, 1, 116, 32));
        addPlayerInventory(inv, 84);
    }

    //The hoop of a sewing kit item stands in no level: its menu ticks it and hands its items back when closed
    private boolean inKit() {
        return blockEntity != null && !blockEntity.hasLevel();
    }

    @Override
    public void m_38946_() { // broadcastChanges, each tick
        if (inKit()) {
            // The hoop is ticked with the player's level but with its own stored position and
            // state.
            SewingHoopBlockEntity.tick(player.m_9236_(), blockEntity.getBlockPos(), blockEntity.getBlockState(), (SewingHoopBlockEntity) blockEntity);
        }
        super.m_38946_();
    }

    @Override
    public boolean stillValid(Player player) {
        // A kit hoop is never checked against the player's level or distance; a placed one gets
        // the base test of same block entity and within 8 blocks.
        return inKit() || super.stillValid(player);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // inKit is rechecked on each pass, so a placed hoop keeps its items; for a kit, up to 64
        // items leave each block slot, the output slot included, and go to the player.
        for (int i = 0; inKit() && i < blockSlots; i++) {
            ItemHandlerHelper.giveItemToPlayer(player, getSlot(i).remove(64));
        }
    }
}
