/*
 * A bank inventory that accepts any item in any slot, calls m_77762_ on BankManager.get() after
 * each content change, and can grow but not shrink.
 */
package com.garnerel.runicages.util.bank;

import javax.annotation.Nonnull;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class BankItemHandler extends ItemStackHandler {
    public BankItemHandler(int size) {
        super(size);
    }

    @Override
    protected void onContentsChanged(int slot) {
        BankManager.get().m_77762_();
    }

    /**
     * Does nothing unless slots is larger than the current size. Going from 27 to 54 slots keeps
     * slots 0 to 26 and fills 27 to 53 with ItemStack.f_41583_; onContentsChanged is not called.
     */
    public void upgrade(int slots) {
        if(slots <= this.stacks.size())
            return;
        NonNullList<ItemStack> oldStacks = this.stacks;
        this.stacks = NonNullList.m_122780_(slots, ItemStack.f_41583_);
        for(int i = 0;i < oldStacks.size();++i) {
            this.stacks.set(i, oldStacks.get(i));
        }
    }

    @Override
    public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        return true;
    }
}
