package com.garnerel.runicages.client.menu;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * What the mod's menus share: the block's slots come first (0 .. blockSlots-1), the player's inventory
 * (27 slots, then the 9 hotbar slots) below them, shift-click moves a stack between the two parts,
 * and the progress/fuel values the screens draw come from the block entity's ContainerData.
 */
public abstract class RunicAgesMenu extends AbstractContainerMenu {
    public static final int PLAYER_SLOTS = 36;

    @Nullable
    protected final BlockEntity blockEntity;
    protected final ContainerData data;
    protected final int blockSlots;

    protected RunicAgesMenu(MenuType<?> type, int containerId, @Nullable BlockEntity blockEntity,
                            @Nullable ContainerData data, int dataCount, int blockSlots) {
        super(type, containerId);
        this.blockEntity = blockEntity;
        // A null data is replaced by a local store of dataCount values, so the progress getters
        // never read null.
        this.data = data == null ? new SimpleContainerData(dataCount) : data;
        this.blockSlots = blockSlots;
        addDataSlots(this.data);
    }

    /** The block entity's item handler; a fresh one of the same size when the block entity has none. */
    protected static IItemHandler handlerOf(@Nullable BlockEntity blockEntity, int size) {
        // The one-element array lets the lambda replace the result. With no block entity, or one
        // offering no item handler, indexes 0..size-1 still exist.
        IItemHandler[] handler = {new ItemStackHandler(size)};
        if (blockEntity != null) {
            blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(h -> handler[0] = h);
        }
        return handler[0];
    }

    /** The block entity at the position its opener wrote into the extra data. */
    @Nullable
    protected static BlockEntity blockEntityAt(Inventory inv, BlockPos pos) {
        // Null when nothing stands at pos; the menus then fall back to a fresh handler.
        return inv.f_35978_.m_9236_().m_7702_(pos);
    }

    protected void addPlayerInventory(Inventory inv, int top) {
        // Inventory indexes 9..35 fill three rows, then 0..8 form the hotbar at top + 58. For
        // example, row 1, column 2 is index 20 at x 44, y top + 18. These 36 slots follow the
        // block's, as PLAYER_SLOTS assumes.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, top + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            addSlot(new Slot(inv, col, 8 + col * 18, top + 58));
        }
    }

    /** A slot the player can only take from. */
    protected static SlotItemHandler outputSlot(IItemHandler handler, int index, int x, int y) {
        return new SlotItemHandler(handler, index, x, y) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        };
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        if (index < 0 || index >= slots.size()) {
            return ItemStack.f_41583_;
        }
        Slot slot = getSlot(index);
        if (!slot.hasItem()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.m_41777_();
        // Block slots move to the player part, filling from its end (the hotbar) first. Player
        // slots move to the block slots, a range that is empty when blockSlots is 0.
        if (index < blockSlots) {
            if (!moveItemStackTo(stack, blockSlots, blockSlots + PLAYER_SLOTS, true)) {
                return ItemStack.f_41583_;
            }
        } else if (!moveItemStackTo(stack, 0, blockSlots, false)) {
            return ItemStack.f_41583_;
        }
        slot.set(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        return copy;
    }

    /** Open while the block entity is still in its place and the player within 8 blocks of it. */
    @Override
    public boolean stillValid(Player player) {
        if (blockEntity == null) {
            return true;
        }
        BlockPos pos = blockEntity.getBlockPos();
        // A broken or replaced block entity closes the menu.
        if (player.m_9236_().m_7702_(pos) != blockEntity) {
            return false;
        }
        BlockPos at = player.m_20183_();
        double dx = at.m_123341_() - pos.m_123341_();
        double dy = at.m_123342_() - pos.m_123342_();
        double dz = at.m_123343_() - pos.m_123343_();
        // Squared distance between block positions, compared against 8 × 8. Offsets 6, 5, 3 give
        // 70, which closes it.
        return dx * dx + dy * dy + dz * dz <= 64.0D;
    }

    /** Data index 0 is the progress, 1 the max progress, in every menu that has them. */
    public boolean isCrafting() {
        return data.m_6499_() >= 2 && data.m_6413_(0) > 0;
    }

    /** The progress arrow's width in pixels. */
    public int getScaledProgress() {
        if (data.m_6499_() < 2) {
            return 0;
        }
        int progress = data.m_6413_(0);
        int maxProgress = data.m_6413_(1);
        int arrowSize = 24;
        // Integer math rounds down: progress 30 of 120 gives 30 × 24 / 120 = 6 pixels. A zero max
        // draws nothing rather than dividing by zero.
        return maxProgress != 0 && progress != 0 ? progress * arrowSize / maxProgress : 0;
    }
}
