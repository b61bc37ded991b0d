// Stand-in for Minecraft's Camel: skeleton, members to come.
package net.minecraft.world.entity.animal.camel;

public class Camel extends net.minecraft.world.entity.animal.Animal {
    protected Camel(net.minecraft.world.entity.EntityType<? extends Camel> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
