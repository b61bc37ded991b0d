// Stand-in for Minecraft's Strider: skeleton, members to come.
package net.minecraft.world.entity.monster;

public class Strider extends net.minecraft.world.entity.animal.Animal {
    protected Strider(net.minecraft.world.entity.EntityType<? extends Strider> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
