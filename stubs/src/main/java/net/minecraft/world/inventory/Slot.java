// Stand-in for Minecraft's Slot: one place of a container shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    /** The slot's number in its menu, set by AbstractContainerMenu.addSlot. */
    public int index;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getContainerSlot() {
        return slot;
    }

    public ItemStack getItem() {
        return container.m_8020_(slot);
    }

    public boolean hasItem() {
        return !getItem().m_41619_();
    }

    public void set(ItemStack stack) {
        container.m_6836_(slot, stack);
        setChanged();
    }

    public void setChanged() {
        container.m_6596_();
    }

    public boolean mayPlace(ItemStack stack) {
        return true;
    }

    public int getMaxStackSize() {
        // Fixed at 64 here; the game asks the container.
        return 64;
    }

    public int getMaxStackSize(ItemStack stack) {
        return Math.min(getMaxStackSize(), stack.m_41741_());
    }

    /** Takes up to the amount out of the slot. */
    public ItemStack remove(int amount) {
        return container.m_7407_(slot, amount);
    }
}
