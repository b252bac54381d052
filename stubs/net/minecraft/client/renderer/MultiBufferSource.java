// Stand-in for Minecraft's MultiBufferSource: a vertex buffer per render type. Not the real interface.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

@FunctionalInterface
public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    /** Counts the vertices it is given, per render type, in place of drawing them. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Integer> counts = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> counts.merge(type, 1, Integer::sum);
        }

        /** The vertices given so far, per render type. */
        public Map<RenderType, Integer> counts() { return counts; }

        public void endBatch() {}
    }
}
