// Stand-in for Forge's ItemHandlerHelper: gives items to a player (inventory first, else dropped at the player).
package net.minecraftforge.items;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemHandlerHelper {
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        giveItemToPlayer(player, stack, -1);
    }

    /** Puts the stack into the preferred main-inventory slot, then stacks it onto matching stacks, then into free slots; drops the rest. */
    public static void giveItemToPlayer(Player player, ItemStack stack, int preferredSlot) {
        if (stack.m_41619_()) {
            return;
        }
        IItemHandler inventory = new MainInventory(player.m_150109_());
        ItemStack remainder = stack;
        if (preferredSlot >= 0 && preferredSlot < inventory.getSlots()) {
            remainder = inventory.insertItem(preferredSlot, stack, false);
        }
        if (!remainder.m_41619_()) {
            remainder = insertItemStacked(inventory, remainder, false);
        }
        Level level = player.m_9236_();
        if (!remainder.m_41619_() && !level.m_5776_()) {
            // This stub gives the drop no pickup delay, keeps its motion and plays no pickup
            // sound; Forge sets a 40-tick delay, clears horizontal motion and plays the sound when
            // anything went in.
            level.m_7967_(new ItemEntity(level, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), remainder));
        }
    }

    public static ItemStack copyStackWithSize(ItemStack stack, int size) {
        if (size == 0) {
            return ItemStack.f_41583_;
        }
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(size);
        return copy;
    }

    /** Fills stacks of the same item first, then empty slots; returns what did not fit. */
    public static ItemStack insertItemStacked(IItemHandler inventory, ItemStack stack, boolean simulate) {
        if (inventory == null || stack.m_41619_()) {
            return stack;
        }
        if (stack.m_41741_() > 1) {
            for (int i = 0; i < inventory.getSlots() && !stack.m_41619_(); i++) {
                ItemStack held = inventory.getStackInSlot(i);
                if (!held.m_41619_() && ItemStack.m_150942_(held, stack)) {
                    stack = inventory.insertItem(i, stack, simulate);
                }
            }
        }
        for (int i = 0; i < inventory.getSlots() && !stack.m_41619_(); i++) {
            if (inventory.getStackInSlot(i).m_41619_()) {
                stack = inventory.insertItem(i, stack, simulate);
            }
        }
        return stack;
    }

    /** The 36 main slots of a player's inventory as an item handler (the stack itself is placed in an empty slot when it fits; a filled slot gets a grown copy). */
    private static final class MainInventory implements IItemHandlerModifiable {
        private final Inventory inventory;

        MainInventory(Inventory inventory) {
            this.inventory = inventory;
        }

        @Override
        public int getSlots() {
            return inventory.f_35974_.size();
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return inventory.f_35974_.get(slot);
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            inventory.f_35974_.set(slot, stack);
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            if (stack.m_41619_()) {
                return ItemStack.f_41583_;
            }
            ItemStack existing = getStackInSlot(slot);
            int limit = Math.min(getSlotLimit(slot), stack.m_41741_());
            if (!existing.m_41619_()) {
                if (!ItemStack.m_150942_(stack, existing)) {
                    return stack;
                }
                limit -= existing.m_41613_();
            }
            if (limit <= 0) {
                return stack;
            }
            boolean reachedLimit = stack.m_41613_() > limit;
            if (!simulate) {
                if (existing.m_41619_()) {
                    setStackInSlot(slot, reachedLimit ? copyStackWithSize(stack, limit) : stack);
                } else {
                    setStackInSlot(slot, copyStackWithSize(stack, existing.m_41613_() + (reachedLimit ? limit : stack.m_41613_())));
                }
            }
            return reachedLimit ? copyStackWithSize(stack, stack.m_41613_() - limit) : ItemStack.f_41583_;
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            ItemStack existing = getStackInSlot(slot);
            if (amount <= 0 || existing.m_41619_()) {
                return ItemStack.f_41583_;
            }
            ItemStack taken = copyStackWithSize(existing, Math.min(amount, existing.m_41613_()));
            if (!simulate) {
                existing.m_41774_(taken.m_41613_());
                if (existing.m_41619_()) {
                    setStackInSlot(slot, ItemStack.f_41583_);
                }
            }
            return taken;
        }

        @Override
        public int getSlotLimit(int slot) {
            return 64;
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return true;
        }
    }
}
