// Stand-in for Minecraft's Container: numbered slots of item stacks.
package net.minecraft.world;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_(); // getContainerSize

    boolean m_7983_(); // isEmpty

    ItemStack m_8020_(int slot); // getItem

    /** Takes up to the amount from the slot and returns what was taken. */
    default ItemStack m_7407_(int slot, int amount) { // removeItem
        ItemStack held = m_8020_(slot);
        if (held.m_41619_() || amount <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = held.m_41777_();
        taken.m_41764_(Math.min(amount, held.m_41613_()));
        held.m_41774_(taken.m_41613_());
        if (held.m_41619_()) {
            m_6836_(slot, ItemStack.f_41583_);
        }
        m_6596_();
        return taken;
    }

    void m_6836_(int slot, ItemStack stack); // setItem

    /** How many of the item the slots hold together. */
    default int m_18947_(Item item) { // countItem
        int count = 0;
        for (int slot = 0; slot < m_6643_(); slot++) {
            if (m_8020_(slot).m_41720_() == item) {
                count += m_8020_(slot).m_41613_();
            }
        }
        return count;
    }

    /**
     * Does nothing unless overridden; in the game every container must implement it.
     */
    default void m_6596_() { // setChanged
    }
}
