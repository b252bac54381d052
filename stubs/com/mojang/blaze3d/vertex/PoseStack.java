// Stand-in.
package com.mojang.blaze3d.vertex;
import java.util.*;
import org.joml.*;
public class PoseStack {
    final Deque<Matrix4f> s = new ArrayDeque<>(List.of(new Matrix4f()));
    public void pushPose() { s.push(new Matrix4f(s.peek())); }
    public void popPose() { s.pop(); }
    public void translate(double x, double y, double z) { s.peek().translate((float) x, (float) y, (float) z); }
    public void mulPose(Quaternionf q) { s.peek().rotate(q); }
    /**
     * Returns a bare matrix, not Minecraft's Pose with its normal matrix.
     */
    public Matrix4f last() { return s.peek(); }
}
