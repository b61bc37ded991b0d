// Stand-in for Minecraft's WitherSkeleton: skeleton, members to come.
package net.minecraft.world.entity.monster;

public class WitherSkeleton extends Monster {
    protected WitherSkeleton(net.minecraft.world.entity.EntityType<? extends WitherSkeleton> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
