/*
 * Queues the mod's two mob effects in a Forge deferred register for the runicages namespace. Each
 * supplier builds its effect only when the register fires, and the RegistryObject fields give out
 * the result after that.
 */
package com.garnerel.runicages.registry;

import com.garnerel.runicages.effects.PoisonImmunityEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EffectInit {

    /**
     * The colour arguments below are 0xRRGGBB values. The trailing {} on CONFUSE makes an empty
     * anonymous subclass, which adds no behaviour to the base effect.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "runicages");

    //Given by the antipoison potion: removes poison every tick
    public static final RegistryObject<MobEffect> POISON_IMMUNITY = MOB_EFFECTS.register("poison_immunity",
            () -> new PoisonImmunityEffect(MobEffectCategory.BENEFICIAL, 0x3f8f2f));

    //Given by the confuse spell
    public static final RegistryObject<MobEffect> CONFUSE = MOB_EFFECTS.register("confuse",
            () -> new MobEffect(MobEffectCategory.HARMFUL, 0x8e5fb5) {});
}
