// Stand-in for Blaze3D's VertexConsumer: where model cubes would be drawn; pixels are not simulated.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer NONE = new VertexConsumer() {
    };
}
