// Stand-in for Minecraft's ModelPart: a pose, cubes and children; render feeds the cubes' vertices.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
    public ModelPart getChild(String name) { return children.get(name); }
    public void setPos(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public void setRotation(float xRot, float yRot, float zRot) { this.xRot = xRot; this.yRot = yRot; this.zRot = zRot; }
    public void render(PoseStack pose, VertexConsumer buffer, int light, int overlay) {
        pose.pushPose();
        pose.translate(x / 16, y / 16, z / 16);
        pose.last().rotateZYX(zRot, yRot, xRot);
        for (Cube c : cubes) {
            // Six faces of four corners: the axis k is fixed at side s, the other two run over the corner's bits.
            for (int face = 0; face < 6; face++) {
                for (int corner = 0; corner < 4; corner++) {
                    int k = face / 2;
                    float[] f = new float[3];
                    f[k] = face % 2;
                    f[(k + 1) % 3] = corner & 1;
                    f[(k + 2) % 3] = corner >> 1;
                    Vector3f p = pose.last().transformPosition(new Vector3f(c.minX + (c.maxX - c.minX) * f[0],
                            c.minY + (c.maxY - c.minY) * f[1], c.minZ + (c.maxZ - c.minZ) * f[2]).div(16));
                    buffer.vertex(p.x, p.y, p.z, 1, 1, 1, 1, f[0], f[1], overlay, light, 0, 1, 0);
                }
            }
        }
        for (ModelPart child : children.values()) child.render(pose, buffer, light, overlay);
        pose.popPose();
    }
    /** A box in the part's space, in 1/16 block. */
    public static final class Cube {
        public final float minX, minY, minZ, maxX, maxY, maxZ;
        public Cube(float x1, float y1, float z1, float x2, float y2, float z2) {
            minX = x1; minY = y1; minZ = z1; maxX = x2; maxY = y2; maxZ = z2;
        }
    }
}
