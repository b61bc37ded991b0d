// Stand-in for Minecraft's ItemEntity: a stack of items lying in the level, picked up by the players that touch it.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final int LIFETIME = 6000;
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        m_6034_(x, y, z);
        this.item = stack;
    }

    public ItemStack m_32055_() { // getItem
        return item;
    }

    public void setPickUpDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    /** Counts down the pick-up delay; an item left 5 minutes in the level despawns. */
    @Override
    public void m_8119_() { // tick
        // No motion, gravity or merging with nearby stacks here, unlike Minecraft.
        super.m_8119_();
        if (item.m_41619_()) {
            m_146870_();
            return;
        }
        if (pickupDelay > 0) {
            pickupDelay--;
        }
        if (++age >= LIFETIME && !m_9236_().m_5776_()) {
            m_146870_();
        }
    }

    /** The server puts what fits into the touching player's inventory; the entity goes once all of it is taken. */
    @Override
    public void playerTouch(Player player) {
        if (m_9236_().m_5776_() || pickupDelay > 0 || item.m_41619_()) {
            return;
        }
        player.m_150109_().m_36054_(item);
        if (item.m_41619_()) {
            m_146870_();
        }
    }
}
