// Stand-in for Minecraft's MobEffect: a kind of status effect, applied to an entity on the ticks it chooses.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory getCategory() {
        return category;
    }

    /** What the effect does on a tick that {@link #m_6584_} chose: poison hurts (never below half a heart). */
    public void m_6742_(LivingEntity entity, int amplifier) { // applyEffectTick
        if (this == MobEffects.f_19614_ && entity.m_21223_() > 1.0F) {
            entity.m_6469_(entity.m_269291_().magic(), 1.0F);
        }
    }

    /** Whether this tick of the remaining duration applies the effect: poison every 25 ticks (halved per level). */
    public boolean m_6584_(int duration, int amplifier) { // isDurationEffectTick
        if (this == MobEffects.f_19614_) {
            int interval = 25 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
        return false;
    }

    @Override
    public String toString() {
        Object key = ForgeRegistries.MOB_EFFECTS.getKey(this);
        return key != null ? key.toString() : super.toString();
    }
}
