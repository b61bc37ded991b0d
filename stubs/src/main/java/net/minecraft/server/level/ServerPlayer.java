// Stand-in for Minecraft's ServerPlayer: the server's copy of a connected player.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    /** The player's tick, then its open menu's. */
    @Override
    public void m_8119_() { // tick
        super.m_8119_();
        if (containerMenu != null) {
            containerMenu.m_38946_();
        }
    }

    /** Closes the open menu, as when the client closes its screen. */
    public void closeContainer() {
        if (containerMenu != null) {
            containerMenu.removed(this);
            // The game resets this to inventoryMenu, never null.
            containerMenu = null;
        }
    }
}
