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
    public ItemStack m_7407_(int slot, int amount) { // removeItem
        ItemStack held = m_8020_(slot);
        if (held.m_41619_() || amount <= 0) {
            return ItemStack.f_41583_;
        }
        ItemStack taken = held.m_41777_();
        taken.m_41764_(Math.min(amount, held.m_41613_()));
        held.m_41774_(taken.m_41613_());
        if (held.m_41619_()) {
            items.set(slot, ItemStack.f_41583_);
        }
        m_6596_();
        return taken;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) { // setItem
        items.set(slot, stack);
        m_6596_();
    }
}
