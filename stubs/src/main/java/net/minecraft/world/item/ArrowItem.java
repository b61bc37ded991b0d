// Stand-in for Minecraft's ArrowItem: ammunition that a bow turns into an arrow entity.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
    public ArrowItem(Item.Properties properties) {
        super(properties);
    }

    /** The arrow entity shot with this item; the stand-in has no vanilla arrow entity, so arrow items override this. */
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) { // createArrow
        return null;
    }
}
