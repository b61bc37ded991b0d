// Stand-in for Minecraft's Containers: drops a container's contents into the level as item entities.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    /** Every non-empty slot becomes an item entity in the middle of the block; the container is left empty. */
    public static void m_19002_(Level level, BlockPos pos, Container container) { // dropContents
        for (int slot = 0; slot < container.m_6643_(); slot++) {
            ItemStack stack = container.m_8020_(slot);
            if (!stack.m_41619_()) {
                container.m_6836_(slot, ItemStack.f_41583_);
                // The game scatters split stacks; here each lands whole, centred.
                level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
            }
        }
    }
}
