// Stand-in for Minecraft's Zombie: skeleton, members to come.
package net.minecraft.world.entity.monster;

public class Zombie extends Monster {
    protected Zombie(net.minecraft.world.entity.EntityType<? extends Zombie> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
