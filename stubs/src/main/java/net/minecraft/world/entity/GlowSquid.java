// Stand-in for Minecraft's GlowSquid: skeleton, members to come.
package net.minecraft.world.entity;

public class GlowSquid extends net.minecraft.world.entity.animal.Squid {
    protected GlowSquid(net.minecraft.world.entity.EntityType<? extends GlowSquid> type, net.minecraft.world.level.Level level) {
        super(type, level);
    }
}
