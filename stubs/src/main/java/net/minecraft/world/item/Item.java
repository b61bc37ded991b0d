// Stand-in for Minecraft's Item: one kind of item, with its stack size.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    @Override
    public Item m_5456_() {
        return this;
    }

    public int m_41459_() { // getMaxStackSize
        return maxStackSize;
    }

    public ItemStack m_7968_() { // getDefaultInstance
        return new ItemStack(this);
    }

    @Override
    public String toString() {
        return String.valueOf(ForgeRegistries.ITEMS.getKey(this));
    }

    public static class Properties {
        int maxStackSize = 64;

        public Properties m_41487_(int size) { // stacksTo
            this.maxStackSize = size;
            return this;
        }
    }
}
