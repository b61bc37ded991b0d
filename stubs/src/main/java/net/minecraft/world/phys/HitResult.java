// Stand-in for Minecraft's HitResult: where a ray or a moving projectile hit something.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }

    public Vec3 getLocation() {
        return location;
    }

    public abstract Type m_6662_(); // getType

    public enum Type {
        MISS,
        BLOCK,
        ENTITY
    }
}
