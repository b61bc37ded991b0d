// Stand-in for Minecraft's VoxelShape: a block's outline as a list of boxes, each {minX, minY, minZ, maxX, maxY, maxZ} in block units.
package net.minecraft.world.phys.shapes;

import java.util.List;

public class VoxelShape {
    private final List<double[]> boxes;

    VoxelShape(List<double[]> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    List<double[]> boxes() {
        return boxes;
    }

    public void m_83286_(Shapes.DoubleLineConsumer consumer) { // forAllBoxes
        for (double[] b : boxes) {
            consumer.m_83161_(b[0], b[1], b[2], b[3], b[4], b[5]);
        }
    }

    /** Whether a box (in block units, relative to the block's corner) overlaps this shape. */
    public boolean intersects(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        for (double[] b : boxes) {
            if (b[0] < maxX && b[3] > minX && b[1] < maxY && b[4] > minY && b[2] < maxZ && b[5] > minZ) {
                return true;
            }
        }
        return false;
    }
}
