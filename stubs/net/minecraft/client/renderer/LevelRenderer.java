// Stand-in for Minecraft's LevelRenderer: its line-box helper.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Vector3f;

import net.minecraft.world.phys.AABB;

public final class LevelRenderer {
    private LevelRenderer() {}
    /** The twelve edges as pairs of corners i and i | bit, a corner's bits picking max X, Y, Z. */
    public static void renderLineBox(PoseStack pose, VertexConsumer buffer, AABB box, float r, float g, float b, float a) {
        for (int i = 0; i < 8; i++) {
            for (int bit = 1; bit < 8; bit <<= 1) {
                for (int c : (i & bit) == 0 ? new int[]{i, i | bit} : new int[0]) {
                    Vector3f p = pose.last().transformPosition(new Vector3f((float) ((c & 1) == 0 ? box.minX : box.maxX),
                            (float) ((c & 2) == 0 ? box.minY : box.maxY), (float) ((c & 4) == 0 ? box.minZ : box.maxZ)));
                    buffer.vertex(p.x, p.y, p.z, r, g, b, a, 0, 0, 0, 0xF000F0, 0, 1, 0);
                }
            }
        }
    }
}
