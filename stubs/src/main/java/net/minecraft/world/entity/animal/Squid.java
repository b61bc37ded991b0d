// Stand-in for Minecraft's Squid: skeleton, members to come.
package net.minecraft.world.entity.animal;

public class Squid extends net.minecraft.world.entity.PathfinderMob {
    protected Squid(net.minecraft.world.entity.EntityType<? extends Squid> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
