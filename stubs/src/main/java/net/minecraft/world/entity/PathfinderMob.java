// Stand-in for Minecraft's PathfinderMob: skeleton, members to come.
package net.minecraft.world.entity;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(net.minecraft.world.entity.EntityType<? extends PathfinderMob> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
