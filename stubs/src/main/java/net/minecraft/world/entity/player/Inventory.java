// Stand-in for Minecraft's Inventory: a player's 36 slots (the first 9 the hotbar), 4 armour slots and the off-hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_); // items
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_); // armor
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_); // offhand
    public int f_35977_; // selected
    public final Player f_35978_; // player

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    /**
     * Any main slot is read here, while the game gives an empty stack unless the selected slot is
     * a hotbar slot.
     */
    public ItemStack m_36056_() { // getSelected
        return f_35974_.get(f_35977_);
    }

    public int m_6643_() { // getContainerSize
        return f_35974_.size() + f_35975_.size() + f_35976_.size();
    }

    private NonNullList<ItemStack> part(int slot) {
        return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_;
    }

    private static int index(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
    }

    /**
     * A slot of 41 or more throws here, while the game gives an empty stack.
     */
    public ItemStack m_8020_(int slot) { // getItem
        return part(slot).get(index(slot));
    }

    public void m_6836_(int slot, ItemStack stack) { // setItem
        part(slot).set(index(slot), stack);
    }

    /** Whether any slot holds this item with the same tag. */
    public boolean m_36063_(ItemStack stack) { // contains
        for (int slot = 0; slot < m_6643_(); slot++) {
            ItemStack held = m_8020_(slot);
            if (!held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                return true;
            }
        }
        return false;
    }

    public int m_36062_() { // getFreeSlot
        for (int slot = 0; slot < f_35974_.size(); slot++) {
            if (f_35974_.get(slot).m_41619_()) {
                return slot;
            }
        }
        return -1;
    }

    /** Merges the stack into matching stacks, then free slots; what does not fit stays in the stack. */
    public boolean m_36054_(ItemStack stack) { // add
        // An empty stack gives true here and false in the game, which also tries the selected slot
        // and off-hand first.
        for (int slot = 0; slot < f_35974_.size() && !stack.m_41619_(); slot++) {
            ItemStack held = f_35974_.get(slot);
            if (!held.m_41619_() && ItemStack.m_150942_(held, stack) && held.m_41613_() < held.m_41741_()) {
                int moved = Math.min(stack.m_41613_(), held.m_41741_() - held.m_41613_());
                held.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        while (!stack.m_41619_() && m_36062_() >= 0) {
            int moved = Math.min(stack.m_41613_(), stack.m_41741_());
            ItemStack placed = stack.m_41777_();
            placed.m_41764_(moved);
            f_35974_.set(m_36062_(), placed);
            stack.m_41774_(moved);
        }
        return stack.m_41619_();
    }

    public boolean m_7983_() { // isEmpty
        for (int slot = 0; slot < m_6643_(); slot++) {
            if (!m_8020_(slot).m_41619_()) {
                return false;
            }
        }
        return true;
    }
}
