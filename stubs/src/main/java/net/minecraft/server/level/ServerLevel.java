// Stand-in for Minecraft's ServerLevel: the server's level; each tick it random-ticks the blocks that want it, then ticks entities and block entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private static ServerLevel latest;

    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    /** Random ticks per 16x16x16 blocks per tick, as the game rule randomTickSpeed: each ticking block has this chance in 4096 each tick. */
    public int randomTickSpeed = 3;

    public ServerLevel(MinecraftServer server, DimensionDataStorage dataStorage) {
        super(false);
        this.server = server;
        this.dataStorage = dataStorage;
        latest = this;
    }

    public DimensionDataStorage m_8895_() { // getDataStorage
        return dataStorage;
    }

    /** The server level opened last (the one a new client level shows). */
    public static ServerLevel latest() {
        return latest;
    }

    public MinecraftServer m_7654_() { // getServer
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    @Override
    public void tick() {
        // Every block in the level gets random-ticked; the game does so only in chunks near a
        // player.
        tickRandomBlocks();
        super.tick();
    }

    /** Each block that wants random ticks gets one with chance randomTickSpeed in 4096, drawn from the level's random in block order. */
    private void tickRandomBlocks() {
        RandomSource random = m_213780_();
        for (BlockPos pos : new ArrayList<>(getBlockPositions())) {
            BlockState state = m_8055_(pos);
            if (state.isRandomlyTicking() && random.m_188503_(4096) < randomTickSpeed) {
                state.m_60734_().m_213898_(state, this, pos, random);
            }
        }
    }
}
