// Stand-in for Minecraft's LevelRenderer: here only its line-box helper. Not the real class.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Vector3f;

import net.minecraft.world.phys.AABB;

public final class LevelRenderer {
    private LevelRenderer() {}

    /** Feeds the box's twelve edges as line vertex pairs. */
    public static void renderLineBox(PoseStack pose, VertexConsumer buffer, AABB box, float r, float g, float b, float a) {
        double[] xs = {box.minX, box.maxX}, ys = {box.minY, box.maxY}, zs = {box.minZ, box.maxZ};
        for (int i = 0; i < 8; i++) {
            for (int bit = 1; bit < 8; bit <<= 1) {
                if ((i & bit) != 0) continue;
                int j = i | bit;
                for (int corner : new int[]{i, j}) {
                    Vector3f p = pose.last().transformPosition(new Vector3f((float) xs[corner & 1], (float) ys[(corner >> 1) & 1], (float) zs[(corner >> 2) & 1]));
                    buffer.vertex(p.x, p.y, p.z, r, g, b, a, 0, 0, 0, 0xF000F0, 0, 1, 0);
                }
            }
        }
    }
}
