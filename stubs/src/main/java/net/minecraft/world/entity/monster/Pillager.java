// Stand-in for Minecraft's Pillager: skeleton, members to come.
package net.minecraft.world.entity.monster;

public class Pillager extends Monster {
    protected Pillager(net.minecraft.world.entity.EntityType<? extends Pillager> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
