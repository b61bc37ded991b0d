// Stand-in for Minecraft's Evoker: skeleton, members to come.
package net.minecraft.world.entity.monster;

public class Evoker extends Monster {
    protected Evoker(net.minecraft.world.entity.EntityType<? extends Evoker> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
