// Stand-in for Minecraft's Allay: skeleton, members to come.
package net.minecraft.world.entity.animal.allay;

public class Allay extends net.minecraft.world.entity.PathfinderMob {
    protected Allay(net.minecraft.world.entity.EntityType<? extends Allay> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
