// Stand-in for Minecraft's ThrowableItemProjectile: skeleton, members to come.
package net.minecraft.world.entity.projectile;

public abstract class ThrowableItemProjectile extends Projectile {
    protected ThrowableItemProjectile(net.minecraft.world.entity.EntityType<? extends ThrowableItemProjectile> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
