/*
 * Defines a mob effect whose tick hook removes one particular effect from the entity carrying it,
 * so that effect cannot stay on while this one lasts.
 */
package com.garnerel.runicages.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;

public class PoisonImmunityEffect extends MobEffect {
    public PoisonImmunityEffect(MobEffectCategory mobEffectCategory, int color) {
        super(mobEffectCategory, color);


    }

    //Remove the poison effect to return the Immunity effect functionality
    @Override
    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        // The check avoids a removal call when that effect is absent; either way the parent hook
        // still runs afterwards.
        if(pLivingEntity.m_21023_(MobEffects.f_19614_)) {
            pLivingEntity.m_21195_(MobEffects.f_19614_);
        }

        super.m_6742_(pLivingEntity, pAmplifier);
    }

    public boolean m_6584_(int pDuration, int pAmplifier) {
        // True for every duration and amplifier, so this check never stops the tick hook above
        // from running.
        return true;
    }
}
