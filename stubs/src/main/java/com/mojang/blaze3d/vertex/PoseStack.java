// Stand-in for Blaze3D's PoseStack: a stack of translations and scales; nothing is drawn with them.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[] {0, 0, 0, 1, 1, 1});
    }

    public void pushPose() {
        poses.push(poses.peek().clone());
    }

    public void popPose() {
        if (poses.size() == 1) {
            throw new IllegalStateException("Pose stack is empty");
        }
        poses.pop();
    }

    /**
     * No matrix: offsets scale by the current pose only, and nothing rotates.
     */
    public void translate(double x, double y, double z) {
        float[] pose = poses.peek();
        pose[0] += (float) x * pose[3];
        pose[1] += (float) y * pose[4];
        pose[2] += (float) z * pose[5];
    }

    public void scale(float x, float y, float z) {
        float[] pose = poses.peek();
        pose[3] *= x;
        pose[4] *= y;
        pose[5] *= z;
    }

    public void m_85841_(float x, float y, float z) { // scale
        scale(x, y, z);
    }

    /** True when the current pose scales everything to nothing, so what is drawn with it is not seen. */
    public boolean isFlat() {
        return poses.peek()[3] == 0 || poses.peek()[4] == 0;
    }

    /** True when every pushed pose was popped again. */
    public boolean clear() {
        return poses.size() == 1;
    }
}
