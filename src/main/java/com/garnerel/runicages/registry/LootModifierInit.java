/*
 * Registers the codec Forge uses to read the villager drop loot modifier, queued in a deferred
 * register for the runicages namespace.
 */
package com.garnerel.runicages.registry;

import com.garnerel.runicages.util.datagen.glm.VillagerLootModifier;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LootModifierInit {

    /**
     * This registry holds codecs, not modifier instances. Forge decodes each loot modifier file
     * through the codec registered under that file's type id.
     */
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "runicages");

    //Named as "type": "runicages:villager_drops" in data/forge/loot_modifiers
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> VILLAGER_DROPS =
            LOOT_MODIFIER_SERIALIZERS.register("villager_drops", () -> VillagerLootModifier.CODEC);
}
