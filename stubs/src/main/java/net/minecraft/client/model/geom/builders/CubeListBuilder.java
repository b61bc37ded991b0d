// Stand-in for Minecraft's CubeListBuilder: collects the cubes of one model part (origin, size, texture offset, mirroring).
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    private final List<float[]> cubes = new ArrayList<>();
    private int xTexOffs;
    private int yTexOffs;
    private boolean mirror;

    public static CubeListBuilder m_171558_() { // create
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int x, int y) { // texOffs
        xTexOffs = x;
        yTexOffs = y;
        return this;
    }

    public CubeListBuilder m_171480_() { // mirror
        return m_171555_(true);
    }

    public CubeListBuilder m_171555_(boolean mirror) { // mirror
        this.mirror = mirror;
        return this;
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) { // addBox
        cubes.add(new float[] {x, y, z, width, height, depth, deformation.grow, xTexOffs, yTexOffs, mirror ? 1 : 0});
        return this;
    }

    /** The cubes: origin x y z, size x y z, growth, texture u v, mirrored (1 or 0). */
    public List<float[]> getCubes() {
        return cubes;
    }
}
