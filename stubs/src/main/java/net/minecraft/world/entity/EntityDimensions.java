// Stand-in for Minecraft's EntityDimensions: an entity's width and height, scalable or fixed.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class EntityDimensions {
    public final float width;
    public final float height;
    public final boolean fixed;

    public EntityDimensions(float width, float height, boolean fixed) {
        this.width = width;
        this.height = height;
        this.fixed = fixed;
    }

    public static EntityDimensions scalable(float width, float height) {
        return new EntityDimensions(width, height, false);
    }

    public EntityDimensions m_20390_(float widthFactor, float heightFactor) { // scale
        return fixed || widthFactor == 1.0F && heightFactor == 1.0F ? this : scalable(width * widthFactor, height * heightFactor);
    }

    public EntityDimensions scale(float factor) {
        return m_20390_(factor, factor);
    }

    /** The box of these dimensions standing at the point: centred on x and z, from y up. */
    public AABB makeBoundingBox(double x, double y, double z) {
        double half = width / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + height, z + half);
    }

    @Override
    public String toString() {
        return "EntityDimensions w=" + width + ", h=" + height + ", fixed=" + fixed;
    }
}
