// Stand-in.
package net.minecraft.client.renderer;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType t);
    class BufferSource implements MultiBufferSource {
        final Map<RenderType, Integer> counts = new LinkedHashMap<>();
        /**
         * Only counts vertices per render type; nothing is drawn.
         */
        public VertexConsumer getBuffer(RenderType t) { return (x, y, z, r, g, b, a, u, v, o, l, nx, ny, nz) -> counts.merge(t, 1, Integer::sum); }
        public Map<RenderType, Integer> counts() { return counts; }
        public void endBatch() {}
    }
}
