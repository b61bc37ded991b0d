// Stand-in for Minecraft's LocalPlayer: the client's copy of its own player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final ClientPacketListener connection = new ClientPacketListener(this);

    public LocalPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    /** Closes the client's menu and tells the server, whose copy of the player closes its menu too. */
    public void closeContainer() {
        // Null here; Minecraft falls back to the inventory menu.
        containerMenu = null;
        ServerPlayer player = connection.serverPlayer();
        if (player != null) {
            player.closeContainer();
        }
    }
}
