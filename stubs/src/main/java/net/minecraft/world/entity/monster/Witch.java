// Stand-in for Minecraft's Witch: skeleton, members to come.
package net.minecraft.world.entity.monster;

public class Witch extends Monster {
    protected Witch(net.minecraft.world.entity.EntityType<? extends Witch> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
