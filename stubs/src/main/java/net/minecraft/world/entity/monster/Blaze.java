// Stand-in for Minecraft's Blaze: skeleton, members to come.
package net.minecraft.world.entity.monster;

public class Blaze extends Monster {
    protected Blaze(net.minecraft.world.entity.EntityType<? extends Blaze> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
