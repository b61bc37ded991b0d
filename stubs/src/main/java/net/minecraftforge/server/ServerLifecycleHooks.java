// Stand-in for Forge's ServerLifecycleHooks: knows the server that is running.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

/**
 * This stub never resets the server to null, unlike Forge, which clears it when the server stops.
 */
public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static void handleServerAboutToStart(MinecraftServer server) {
        currentServer = server;
    }

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }
}
