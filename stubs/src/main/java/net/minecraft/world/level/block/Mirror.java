// Stand-in for Minecraft's Mirror: a flip across the north-south (LEFT_RIGHT) or east-west (FRONT_BACK) line.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    /** The turn that has the same effect on a block facing this way. */
    public Rotation m_54846_(Direction direction) { // getRotation
        boolean alongZ = direction == Direction.NORTH || direction == Direction.SOUTH;
        boolean alongX = direction == Direction.EAST || direction == Direction.WEST;
        return switch (this) {
            case LEFT_RIGHT -> alongZ ? Rotation.CLOCKWISE_180 : Rotation.NONE;
            case FRONT_BACK -> alongX ? Rotation.CLOCKWISE_180 : Rotation.NONE;
            case NONE -> Rotation.NONE;
        };
    }
}
