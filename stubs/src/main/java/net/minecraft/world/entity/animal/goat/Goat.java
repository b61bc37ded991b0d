// Stand-in for Minecraft's Goat: skeleton, members to come.
package net.minecraft.world.entity.animal.goat;

public class Goat extends net.minecraft.world.entity.animal.Animal {
    protected Goat(net.minecraft.world.entity.EntityType<? extends Goat> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
