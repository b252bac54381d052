// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

@FunctionalInterface
public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Integer> counts = new LinkedHashMap<>();
        @Override public VertexConsumer getBuffer(RenderType type) {
            return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> counts.merge(type, 1, Integer::sum);
        }
        public Map<RenderType, Integer> counts() { return counts; }
        public void endBatch() {}
    }
}
