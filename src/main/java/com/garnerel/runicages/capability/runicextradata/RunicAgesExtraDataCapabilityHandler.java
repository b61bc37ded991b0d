package com.garnerel.runicages.capability.runicextradata;

import com.garnerel.runicages.capability.agility.RunicAgesAgilityCapability;
import com.garnerel.runicages.capability.attack.RunicAgesAttackCapability;
import com.garnerel.runicages.capability.crafting.RunicAgesCraftingCapability;
import com.garnerel.runicages.capability.defense.RunicAgesDefenseCapability;
import com.garnerel.runicages.capability.farming.RunicAgesFarmingCapability;
import com.garnerel.runicages.capability.herblore.RunicAgesHerbloreCapability;
import com.garnerel.runicages.capability.magic.RunicAgesMagicCapability;
import com.garnerel.runicages.capability.mining.RunicAgesMiningCapability;
import com.garnerel.runicages.capability.ranged.RunicAgesRangedCapability;
import com.garnerel.runicages.capability.runecrafting.RunicAgesRunecraftingCapability;
import com.garnerel.runicages.capability.smithing.RunicAgesSmithingCapability;
import com.garnerel.runicages.capability.strength.RunicAgesStrengthCapability;
import com.garnerel.runicages.capability.thieving.RunicAgesThievingCapability;
import com.garnerel.runicages.capability.woodcutting.RunicAgesWoodcuttingCapability;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "runicages", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RunicAgesExtraDataCapabilityHandler {
    public static final ResourceLocation RA_EXTRADATA_CAP = new ResourceLocation("runicages", "ra_extradata");
    @SubscribeEvent
    public static void attachCapability(final AttachCapabilitiesEvent<Entity> event)
    {
        if (!(event.getObject() instanceof Player) || !event.getObject().m_6084_())
        {
        } else {
            RunicAgesExtraDataCapability.Provider provider = new RunicAgesExtraDataCapability.Provider();
            event.addCapability(RA_EXTRADATA_CAP, provider);
            event.addListener(provider::invalidate);
            event.addListener(attach(event, "ra_agility", new RunicAgesAgilityCapability.Provider())::invalidate);
            event.addListener(attach(event, "ra_attack", new RunicAgesAttackCapability.Provider())::invalidate);
            event.addListener(attach(event, "ra_crafting", new RunicAgesCraftingCapability.Provider())::invalidate);
            event.addListener(attach(event, "ra_defense", new RunicAgesDefenseCapability.Provider())::invalidate);
            event.addListener(attach(event, "ra_farming", new RunicAgesFarmingCapability.Provider())::invalidate);
            event.addListener(attach(event, "ra_herblore", new RunicAgesHerbloreCapability.Provider())::invalidate);
            event.addListener(attach(event, "ra_magic", new RunicAgesMagicCapability.Provider())::invalidate);
            event.addListener(attach(event, "ra_mining", new RunicAgesMiningCapability.Provider())::invalidate);
            event.addListener(attach(event, "ra_ranged", new RunicAgesRangedCapability.Provider())::invalidate);
            event.addListener(attach(event, "ra_runecrafting", new RunicAgesRunecraftingCapability.Provider())::invalidate);
            event.addListener(attach(event, "ra_smithing", new RunicAgesSmithingCapability.Provider())::invalidate);
            event.addListener(attach(event, "ra_strength", new RunicAgesStrengthCapability.Provider())::invalidate);
            event.addListener(attach(event, "ra_thieving", new RunicAgesThievingCapability.Provider())::invalidate);
            event.addListener(attach(event, "ra_woodcutting", new RunicAgesWoodcuttingCapability.Provider())::invalidate);
        }
    }

    private static <P extends ICapabilityProvider> P attach(AttachCapabilitiesEvent<Entity> event, String name, P provider) {
        event.addCapability(new ResourceLocation("runicages", name), provider);
        return provider;
    }
}
