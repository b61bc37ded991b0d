// Stand-in for Minecraft's MagmaCube: skeleton, members to come.
package net.minecraft.world.entity.monster;

public class MagmaCube extends net.minecraft.world.entity.Mob {
    protected MagmaCube(net.minecraft.world.entity.EntityType<? extends MagmaCube> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
