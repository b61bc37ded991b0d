// Stand-in for Minecraft's Rotation: a turn about the vertical axis by quarter turns.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE(0),
    CLOCKWISE_90(1),
    CLOCKWISE_180(2),
    COUNTERCLOCKWISE_90(3);

    private final int quarterTurns;

    Rotation(int quarterTurns) {
        this.quarterTurns = quarterTurns;
    }

    public Direction m_55954_(Direction direction) { // rotate
        Direction result = direction;
        for (int i = 0; i < quarterTurns; i++) {
            result = result.getClockWise();
        }
        return result;
    }
}
