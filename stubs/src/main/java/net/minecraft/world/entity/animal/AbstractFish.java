// Stand-in for Minecraft's AbstractFish: skeleton, members to come.
package net.minecraft.world.entity.animal;

public abstract class AbstractFish extends net.minecraft.world.entity.PathfinderMob {
    protected AbstractFish(net.minecraft.world.entity.EntityType<? extends AbstractFish> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
