// Stand-in for Minecraft's Mob: skeleton, members to come.
package net.minecraft.world.entity;

public abstract class Mob extends LivingEntity {
    protected Mob(net.minecraft.world.entity.EntityType<? extends Mob> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
