// Stand-in.
package net.minecraft.client.model.geom;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.*;
public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public final List<Cube> cubes; final Map<String, ModelPart> children;
    public ModelPart(List<Cube> c, Map<String, ModelPart> m) { cubes = c; children = m; }
    public ModelPart getChild(String n) { return children.get(n); }
    public void setPos(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public void setRotation(float x, float y, float z) { xRot = x; yRot = y; zRot = z; }
    public void render(PoseStack pose, VertexConsumer b, int light, int overlay) {
        pose.pushPose();
        pose.translate(x / 16, y / 16, z / 16);
        pose.last().rotateZYX(zRot, yRot, xRot);
        for (Cube c : cubes) for (int i = 0; i < 24; i++) {
            int k = i / 8;
            float[] f = new float[3];
            f[k] = i / 4 % 2; f[(k + 1) % 3] = i & 1; f[(k + 2) % 3] = i >> 1 & 1;
            Vector3f p = pose.last().transformPosition(new Vector3f(c.minX + (c.maxX - c.minX) * f[0],
                    c.minY + (c.maxY - c.minY) * f[1], c.minZ + (c.maxZ - c.minZ) * f[2]).div(16));
            // Every vertex is white with corner-fraction UVs and an upward normal, unlike
            // Minecraft's texture UVs and per-face normals.
            b.vertex(p.x, p.y, p.z, 1, 1, 1, 1, f[0], f[1], overlay, light, 0, 1, 0);
        }
        for (ModelPart p : children.values()) p.render(pose, b, light, overlay);
        pose.popPose();
    }
    public static final class Cube {
        public final float minX, minY, minZ, maxX, maxY, maxZ;
        public Cube(float a, float b, float c, float d, float e, float f) { minX = a; minY = b; minZ = c; maxX = d; maxY = e; maxZ = f; }
    }
}
