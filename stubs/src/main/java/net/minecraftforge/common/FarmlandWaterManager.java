// Stand-in for Forge's FarmlandWaterManager: water tickets, which keep farmland near a position moist without water blocks.
package net.minecraftforge.common;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;

public class FarmlandWaterManager {
    private static final Map<LevelReader, List<BlockPos>> TICKETS = new WeakHashMap<>();

    public static boolean hasBlockWaterTicket(LevelReader level, BlockPos pos) {
        // TICKETS is never filled here, so this always gives false, unlike Forge's.
        for (BlockPos ticket : TICKETS.getOrDefault(level, List.of())) {
            int dy = pos.m_123342_() - ticket.m_123342_();
            if (Math.abs(pos.m_123341_() - ticket.m_123341_()) <= 4 && Math.abs(pos.m_123343_() - ticket.m_123343_()) <= 4 && dy >= -1 && dy <= 0) {
                return true;
            }
        }
        return false;
    }
}
