// Stand-in for Minecraft's client: holds the client level and the client copy of the player.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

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

    public Screen screen;
    public final Font font = new Font();
    public final Options options = new Options();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ProfilerFiller profiler = new ProfilerFiller() {
    };
    /** The window's size in GUI units (854 x 480 pixels at GUI scale 2). */
    public int guiWidth = 427;
    public int guiHeight = 240;

    /** Shows a screen (null closes the open one); the new screen is built for the window's size. */
    public void setScreen(Screen next) {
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

    public ProfilerFiller getProfiler() {
        return profiler;
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    /** One client tick: Forge's ClientTickEvent on the Forge bus, where the mod reads its keys. */
    public void tick() {
        // Only the END phase is posted, whereas Forge posts START as well, around the client's own
        // tick work.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
