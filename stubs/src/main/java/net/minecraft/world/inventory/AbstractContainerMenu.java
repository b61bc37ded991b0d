// Stand-in for Minecraft's AbstractContainerMenu: the slots and data values of an open container screen, server side.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData data) {
        dataSlots.add(data);
    }

    public List<ContainerData> getDataSlots() {
        return dataSlots;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    /** Shift-click: moves the stack of the slot elsewhere in the menu; returns what was in the slot, or empty when nothing moved. */
    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** Each server tick while open: sends what changed to the client (the host's syncClient does the sending). */
    public void m_38946_() { // broadcastChanges
    }

    /** The menu is closed. */
    public void removed(Player player) {
    }

    /** Merges the stack into the slots start (inclusive) to end (exclusive), then into empty ones; true if anything moved. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41741_() > 1) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack held = slot.getItem();
                if (!held.m_41619_() && ItemStack.m_150942_(stack, held)) {
                    int max = slot.getMaxStackSize(held);
                    int total = held.m_41613_() + stack.m_41613_();
                    if (total <= max) {
                        stack.m_41764_(0);
                        held.m_41764_(total);
                        slot.setChanged();
                        moved = true;
                    } else if (held.m_41613_() < max) {
                        stack.m_41774_(max - held.m_41613_());
                        held.m_41764_(max);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                if (!slot.hasItem() && slot.mayPlace(stack)) {
                    int count = Math.min(stack.m_41613_(), slot.getMaxStackSize(stack));
                    ItemStack placed = stack.m_41777_();
                    placed.m_41764_(count);
                    stack.m_41774_(count);
                    slot.set(placed);
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
