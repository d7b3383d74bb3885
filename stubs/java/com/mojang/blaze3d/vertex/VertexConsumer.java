// Stand-in for blaze3d's VertexConsumer: receives the corners of the cubes a model renders.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);
}
