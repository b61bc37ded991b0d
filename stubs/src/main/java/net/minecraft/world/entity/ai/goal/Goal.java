// Stand-in for Minecraft's Goal: one thing a mob may want to do (the stand-in keeps goals but runs no AI).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public abstract boolean m_8036_(); // canUse

    public boolean m_8045_() { // canContinueToUse
        return m_8036_();
    }

    public void m_8056_() { // start
    }

    public void m_8041_() { // stop
    }

    public void tick() {
    }
}
