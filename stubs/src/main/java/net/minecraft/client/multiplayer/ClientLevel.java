// Stand-in for Minecraft's ClientLevel: the client's copy of the level; its blocks and block entities are read through to the server level (one shared world view).
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    private final Level server;

    /** The client copy of the server level opened last. */
    public ClientLevel() {
        this(ServerLevel.latest());
    }

    public ClientLevel(Level server) {
        super(true);
        this.server = server;
    }

    @Override
    protected Level blockSource() {
        return server == null ? this : server;
    }

    /** The client does not change blocks itself: the server's changes are what it sees. */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Always refuses; Minecraft's client level does set blocks locally.
        return false;
    }
}
