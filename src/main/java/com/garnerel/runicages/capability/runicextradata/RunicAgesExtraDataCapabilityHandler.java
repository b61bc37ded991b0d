package com.garnerel.runicages.capability.runicextradata;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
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
        }
    }
}
