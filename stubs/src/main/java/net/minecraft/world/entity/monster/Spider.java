// Stand-in for Minecraft's Spider: skeleton, members to come.
package net.minecraft.world.entity.monster;

public class Spider extends Monster {
    protected Spider(net.minecraft.world.entity.EntityType<? extends Spider> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
