// Stand-in for Minecraft's Skeleton: skeleton, members to come.
package net.minecraft.world.entity.monster;

public class Skeleton extends Monster {
    protected Skeleton(net.minecraft.world.entity.EntityType<? extends Skeleton> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
