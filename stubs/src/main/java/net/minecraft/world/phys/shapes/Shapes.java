// Stand-in for Minecraft's Shapes: makes and joins block outlines.
package net.minecraft.world.phys.shapes;

import java.util.ArrayList;
import java.util.List;

public class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = m_83048_(0, 0, 0, 1, 1, 1);

    public static VoxelShape m_83040_() { // empty
        return EMPTY;
    }

    public static VoxelShape m_83144_() { // block
        return BLOCK;
    }

    public static VoxelShape m_83048_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { // box
        return new VoxelShape(List.<double[]>of(new double[] {minX, minY, minZ, maxX, maxY, maxZ}));
    }

    /**
     * Ignores op and only lists both shapes' boxes together, where Minecraft computes the boolean
     * operation on the shapes.
     */
    public static VoxelShape m_83113_(VoxelShape first, VoxelShape second, BooleanOp op) { // join
        List<double[]> boxes = new ArrayList<>(first.boxes());
        boxes.addAll(second.boxes());
        return new VoxelShape(boxes);
    }

    public static VoxelShape m_83110_(VoxelShape first, VoxelShape second) { // or
        return m_83113_(first, second, BooleanOp.f_82695_);
    }

    public interface DoubleLineConsumer {
        void m_83161_(double minX, double minY, double minZ, double maxX, double maxY, double maxZ); // consume
    }
}
