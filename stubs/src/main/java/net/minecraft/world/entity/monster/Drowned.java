// Stand-in for Minecraft's Drowned: skeleton, members to come.
package net.minecraft.world.entity.monster;

public class Drowned extends Zombie {
    protected Drowned(net.minecraft.world.entity.EntityType<? extends Drowned> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
