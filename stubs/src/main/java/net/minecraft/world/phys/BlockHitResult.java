// Stand-in for Minecraft's BlockHitResult: where a look or a shot hit a block, and on which face.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final boolean miss;
    private final boolean inside;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this(false, location, direction, blockPos, inside);
    }

    /**
     * blockPos is dropped here; Minecraft keeps it for getBlockPos.
     */
    private BlockHitResult(boolean miss, Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        super(location);
        this.miss = miss;
        this.direction = direction;
        this.inside = inside;
    }

    public Direction m_82434_() { // getDirection
        return direction;
    }

    @Override
    public HitResult.Type m_6662_() { // getType
        return miss ? HitResult.Type.MISS : HitResult.Type.BLOCK;
    }
}
