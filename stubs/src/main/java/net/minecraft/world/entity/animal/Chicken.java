// Stand-in for Minecraft's Chicken: skeleton, members to come.
package net.minecraft.world.entity.animal;

public class Chicken extends Animal {
    protected Chicken(net.minecraft.world.entity.EntityType<? extends Chicken> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
