// Stand-in for blaze3d's PoseStack: only the translation that model parts push while rendering.
package com.mojang.blaze3d.vertex;

public class PoseStack {
    public float x, y, z;

    public void m_85837_(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
    }
}
