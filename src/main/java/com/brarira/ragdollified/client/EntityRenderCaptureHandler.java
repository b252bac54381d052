package com.brarira.ragdollified.client;

import java.util.*;
import net.minecraft.client.model.*;

/** Keeps a humanoid's pose as it was last drawn, for its ragdoll. */
public final class EntityRenderCaptureHandler {

    /** Humanoids being drawn, from Pre until Post. */
    private static final Set<Integer> DRAWING = new HashSet<>();

    private EntityRenderCaptureHandler() {}

    public static void onRenderLivingPre(ClientEvents.LivingRender render) {
        // Keyed by entity id; only humanoid models are recorded.
        if (render.getRenderer().getModel() instanceof HumanoidModel<?>) DRAWING.add(render.getEntity().getId());
    }

    public static void onRenderLivingPost(ClientEvents.LivingRender render) {
        // remove is true only after a matching humanoid Pre, so each Pre leads to at most one
        // capture.
        if (DRAWING.remove(render.getEntity().getId())) ClientModelSnapshots.capture(render);
    }
}
