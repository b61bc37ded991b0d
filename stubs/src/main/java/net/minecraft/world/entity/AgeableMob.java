// Stand-in for Minecraft's AgeableMob: skeleton, members to come.
package net.minecraft.world.entity;

public abstract class AgeableMob extends PathfinderMob {
    protected AgeableMob(net.minecraft.world.entity.EntityType<? extends AgeableMob> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
