// Stand-in for Minecraft's Bat: skeleton, members to come.
package net.minecraft.world.entity.ambient;

public class Bat extends net.minecraft.world.entity.Mob {
    protected Bat(net.minecraft.world.entity.EntityType<? extends Bat> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
