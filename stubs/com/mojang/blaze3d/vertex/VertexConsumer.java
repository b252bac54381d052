// Stand-in for Mojang's VertexConsumer.
package com.mojang.blaze3d.vertex;

@FunctionalInterface
public interface VertexConsumer {
    void vertex(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v,
                int overlay, int light, float nx, float ny, float nz);
}
