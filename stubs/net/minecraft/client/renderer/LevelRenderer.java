// Stand-in.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.world.phys.*;
import org.joml.*;
public interface LevelRenderer {
    static void renderLineBox(PoseStack pose, VertexConsumer b, AABB box, float r, float g, float bl, float a) {
        for (int i = 0; i < 8; i++) for (int bit = 1; bit < 8; bit <<= 1) if ((i & bit) == 0) for (int c : new int[] {i, i | bit}) {
            Vector3f p = pose.last().transformPosition(new Vector3f((float) ((c & 1) == 0 ? box.minX : box.maxX),
                    (float) ((c & 2) == 0 ? box.minY : box.maxY), (float) ((c & 4) == 0 ? box.minZ : box.maxZ)));
            // Every edge gets the normal (0,1,0); Minecraft gives each edge its own direction.
            b.vertex(p.x, p.y, p.z, r, g, bl, a, 0, 0, 0, 0xF000F0, 0, 1, 0);
        }
    }
}
