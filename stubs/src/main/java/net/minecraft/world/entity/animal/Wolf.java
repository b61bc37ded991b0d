// Stand-in for Minecraft's Wolf: skeleton, members to come.
package net.minecraft.world.entity.animal;

public class Wolf extends Animal {
    protected Wolf(net.minecraft.world.entity.EntityType<? extends Wolf> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
