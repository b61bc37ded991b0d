// Stand-in for Minecraft's SimpleContainer: a container of a fixed number of slots held in memory.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;

    public SimpleContainer(int size) {
        this.items = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    @Override
    public int m_6643_() { // getContainerSize
        return items.size();
    }

    @Override
    public boolean m_7983_() { // isEmpty
        return items.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public ItemStack m_8020_(int slot) { // getItem
        return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) { // setItem
        // No clamp to the stack limit, unlike the game's setItem.
        items.set(slot, stack);
        m_6596_();
    }
}
