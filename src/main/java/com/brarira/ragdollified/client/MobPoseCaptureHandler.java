package com.brarira.ragdollified.client;

import net.minecraft.client.model.*;

/** Keeps the pose of mobs whose parts are read through accessors (quadrupeds, chickens, horses, bees). */
public final class MobPoseCaptureHandler {

    /** The mob being drawn, from Pre until Post; Post carries no entity. */
    private static ClientEvents.LivingRender current;
    private MobPoseCaptureHandler() {}

    public static void onRenderLivingPre(ClientEvents.LivingRender render) {
        // Humanoids are captured by EntityRenderCaptureHandler; a model with no named parts has
        // nothing to capture.
        boolean accessorModel = !(render.getRenderer().getModel() instanceof HumanoidModel<?>)
                && !ClientModelSnapshots.namedParts(render.getRenderer().getModel()).isEmpty();
        // Set on every Pre, so a mob not captured clears any stale entry.
        current = accessorModel ? render : null;
    }

    public static void onRenderLivingPost() {
        if (current != null) ClientModelSnapshots.capture(current);
        // Cleared so a second Post captures nothing.
        current = null;
    }
}
