// Stand-in for Minecraft's Piglin: skeleton, members to come.
package net.minecraft.world.entity.monster.piglin;

public class Piglin extends net.minecraft.world.entity.monster.Monster {
    protected Piglin(net.minecraft.world.entity.EntityType<? extends Piglin> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
