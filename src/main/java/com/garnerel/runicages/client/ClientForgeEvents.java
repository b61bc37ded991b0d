package com.garnerel.runicages.client;

import com.garnerel.runicages.client.screen.player.NewMagicBookScreen;
import com.garnerel.runicages.client.screen.player.RangedSplitScreen;
import com.garnerel.runicages.util.RunicAgesKeyboardUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// The keys whose names promise a screen: B opens the magic book, Z the ranged XP split screen.
@Mod.EventBusSubscriber(modid = "runicages", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientForgeEvents {

    /** The client's player, for the packets the server sends it (network/ClientSkillPacket). */
    public static Player player() {
        return Minecraft.getInstance().player;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.getInstance();
        // No player exists before a world is joined, and both screens need one.
        if (mc.player == null) {
            return;
        }
        // The loop handles every press queued since the last tick. Each press builds a new screen,
        // given whatever screen is open at that moment.
        while (RunicAgesKeyboardUtil.OPENING_MAGIC_BOOK.m_90859_()) {
            mc.setScreen(new NewMagicBookScreen(mc.screen, mc.player));
        }
        while (RunicAgesKeyboardUtil.open_split_xp.m_90859_()) {
            mc.setScreen(new RangedSplitScreen(mc.screen, mc.player));
        }
    }
}
