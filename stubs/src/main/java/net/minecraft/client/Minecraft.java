// Stand-in for Minecraft's client: holds the client level and the client copy of the player.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel level;
    public LocalPlayer player;
    private MinecraftServer singleplayerServer;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public MinecraftServer getSingleplayerServer() {
        return singleplayerServer;
    }

    public void setSingleplayerServer(MinecraftServer server) {
        this.singleplayerServer = server;
    }

    public net.minecraft.client.gui.screens.Screen screen;
    public final net.minecraft.client.gui.Font font = new net.minecraft.client.gui.Font();
    public final Options options = new Options();
    private final net.minecraft.client.model.geom.EntityModelSet entityModels = new net.minecraft.client.model.geom.EntityModelSet();
    private final net.minecraft.util.profiling.ProfilerFiller profiler = new net.minecraft.util.profiling.ProfilerFiller() {
    };
    /** The window's size in GUI units (854 x 480 pixels at GUI scale 2). */
    public int guiWidth = 427;
    public int guiHeight = 240;

    /** Shows a screen (null closes the open one); the new screen is built for the window's size. */
    public void setScreen(net.minecraft.client.gui.screens.Screen next) {
        if (screen != null) {
            screen.removed();
        }
        screen = next;
        if (next != null) {
            next.m_169416_();
            next.init(this, guiWidth, guiHeight);
        }
    }

    /** Forge's layered screens are not kept: popping the top layer closes the screen. */
    public void popGuiLayer() {
        setScreen(null);
    }

    public net.minecraft.util.profiling.ProfilerFiller getProfiler() {
        return profiler;
    }

    public net.minecraft.client.model.geom.EntityModelSet getEntityModels() {
        return entityModels;
    }

    /** One client tick: Forge's ClientTickEvent on the Forge bus, where the mod reads its keys. */
    public void tick() {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.ClientTickEvent(net.minecraftforge.event.TickEvent.Phase.END));
    }
}
