// Stand-in for Minecraft's Rabbit: skeleton, members to come.
package net.minecraft.world.entity.animal;

public class Rabbit extends Animal {
    protected Rabbit(net.minecraft.world.entity.EntityType<? extends Rabbit> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
