// Stand-in for Minecraft's ClientPacketListener: the client player's connection to the server; a command sent runs on the server as that player.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final LocalPlayer player;

    public ClientPacketListener(LocalPlayer player) {
        this.player = player;
    }

    /** The server's copy of this client's player, or null when it has none. */
    public ServerPlayer serverPlayer() {
        for (ServerPlayer serverPlayer : Minecraft.getInstance().getSingleplayerServer().getPlayers()) {
            if (serverPlayer.m_20148_().equals(player.m_20148_())) {
                return serverPlayer;
            }
        }
        return null;
    }

    /** A command line without its leading slash, as typed in chat. */
    public void sendCommand(String command) {
        ServerPlayer serverPlayer = serverPlayer();
        if (serverPlayer != null) {
            // Runs on the server at once, unlike Minecraft, which sends a packet.
            Minecraft.getInstance().getSingleplayerServer().runCommand(serverPlayer, command);
        }
    }
}
