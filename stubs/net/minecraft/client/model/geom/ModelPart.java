// Stand-in for Minecraft's ModelPart: a pose, cubes and children; render feeds the cubes' vertices. Not the real class.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class ModelPart {
    public float x, y, z;
    public float xRot, yRot, zRot;
    public boolean visible = true;
    public final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new java.util.NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void setPos(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setRotation(float xRot, float yRot, float zRot) {
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
    }

    public void copyFrom(ModelPart other) {
        setPos(other.x, other.y, other.z);
        setRotation(other.xRot, other.yRot, other.zRot);
    }

    /** Moves to the pivot (in 1/16 block) and turns by the part's Z, Y, X rotations. */
    public void translateAndRotate(PoseStack pose) {
        pose.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (zRot != 0 || yRot != 0 || xRot != 0) pose.last().rotateZYX(zRot, yRot, xRot);
    }

    public void render(PoseStack pose, VertexConsumer buffer, int light, int overlay) {
        if (!visible) return;
        pose.pushPose();
        translateAndRotate(pose);
        for (Cube cube : cubes) cube.compile(pose.last(), buffer, light, overlay);
        for (ModelPart child : children.values()) child.render(pose, buffer, light, overlay);
        pose.popPose();
    }

    /** A box in the part's space, in 1/16 block. */
    public static final class Cube {
        public final float minX, minY, minZ, maxX, maxY, maxZ;

        public Cube(float x, float y, float z, float width, float height, float depth) {
            minX = x;
            minY = y;
            minZ = z;
            maxX = x + width;
            maxY = y + height;
            maxZ = z + depth;
        }

        /** Six faces of four vertices each. */
        void compile(Matrix4f pose, VertexConsumer buffer, int light, int overlay) {
            float[][] faces = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
            for (float[] n : faces) {
                for (int corner = 0; corner < 4; corner++) {
                    float a = (corner & 1) == 0 ? 0 : 1, b = corner < 2 ? 0 : 1;
                    float fx = n[0] != 0 ? (n[0] < 0 ? 0 : 1) : a;
                    float fy = n[1] != 0 ? (n[1] < 0 ? 0 : 1) : (n[0] != 0 ? a : b);
                    float fz = n[2] != 0 ? (n[2] < 0 ? 0 : 1) : b;
                    Vector3f p = pose.transformPosition(new Vector3f(minX + (maxX - minX) * fx, minY + (maxY - minY) * fy,
                            minZ + (maxZ - minZ) * fz).div(16.0F));
                    buffer.vertex(p.x, p.y, p.z, 1, 1, 1, 1, a, b, overlay, light, n[0], n[1], n[2]);
                }
            }
        }
    }
}
