// Stand-in for Minecraft's Container: numbered slots of item stacks.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_(); // getContainerSize

    boolean m_7983_(); // isEmpty

    ItemStack m_8020_(int slot); // getItem

    /** Takes up to the amount from the slot and returns what was taken. */
    ItemStack m_7407_(int slot, int amount); // removeItem

    void m_6836_(int slot, ItemStack stack); // setItem

    default void m_6596_() { // setChanged
    }
}
