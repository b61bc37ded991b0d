// Stand-in for Minecraft's Salmon: skeleton, members to come.
package net.minecraft.world.entity.animal;

public class Salmon extends AbstractFish {
    protected Salmon(net.minecraft.world.entity.EntityType<? extends Salmon> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
