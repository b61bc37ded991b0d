// Stand-in for Minecraft's Husk: skeleton, members to come.
package net.minecraft.world.entity.monster;

public class Husk extends Zombie {
    protected Husk(net.minecraft.world.entity.EntityType<? extends Husk> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
