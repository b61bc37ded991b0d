// Stand-in for Minecraft's Vex: skeleton, members to come.
package net.minecraft.world.entity.monster;

public class Vex extends Monster {
    protected Vex(net.minecraft.world.entity.EntityType<? extends Vex> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
