// Stand-in for Minecraft's GlowSquid: a squid that glows (only its kind matters to the mod).
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.level.Level;

/**
 * Keeps no dark-ticks timer, unlike Minecraft's GlowSquid, whose hurt dims its glow for a while.
 */
public class GlowSquid extends Squid {
    public GlowSquid(EntityType<? extends GlowSquid> type, Level level) {
        super(type, level);
    }
}
