/*
 * Checks that calculateShapes turns a box drawn facing north into the matching box for each
 * horizontal facing; box takes the first box out of a shape so its six coordinates can be
 * compared.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.junit.jupiter.api.Test;

class RunicAgesMainTest {

    private static double[] box(VoxelShape shape) {
        List<double[]> boxes = new ArrayList<>();
        shape.m_83286_((x1, y1, z1, x2, y2, z2) -> boxes.add(new double[] {x1, y1, z1, x2, y2, z2}));
        return boxes.get(0);
    }

    @Test
    void aShapeDrawnFacingNorthIsTurnedToFaceEachHorizontalDirection() {
        // a slab along the north edge, higher at the west end
        VoxelShape north = Shapes.m_83048_(0, 0, 0, 0.25, 1, 0.125);

        assertArrayEquals(new double[] {0, 0, 0, 0.25, 1, 0.125}, box(RunicAgesMain.calculateShapes(Direction.NORTH, north)));
        // A quarter turn maps x to 1 - z and z to x: the z range 0 to 0.125 becomes x 0.875 to 1,
        // and the x range 0 to 0.25 becomes z 0 to 0.25.
        assertArrayEquals(new double[] {0.875, 0, 0, 1, 1, 0.25}, box(RunicAgesMain.calculateShapes(Direction.EAST, north)));
        assertArrayEquals(new double[] {0.75, 0, 0.875, 1, 1, 1}, box(RunicAgesMain.calculateShapes(Direction.SOUTH, north)));
        assertArrayEquals(new double[] {0, 0, 0.75, 0.125, 1, 1}, box(RunicAgesMain.calculateShapes(Direction.WEST, north)));
    }
}
