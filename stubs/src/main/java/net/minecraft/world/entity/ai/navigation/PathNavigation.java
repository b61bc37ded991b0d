// Stand-in for Minecraft's PathNavigation: how a mob would find its way (pathfinding is not simulated).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    /**
     * Does nothing here; Minecraft drops the current path.
     */
    public void m_26573_() { // stop
    }
}
