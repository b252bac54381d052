package com.brarira.ragdollified.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;

/** Keeps a humanoid's pose as it was last drawn, with the texture its renderer chose, for its ragdoll. */
public final class EntityRenderCaptureHandler {

    /** The texture each entity is being drawn with, from Pre until Post. */
    private static final Map<Integer, ResourceLocation> TEXTURES = new HashMap<>();

    private EntityRenderCaptureHandler() {}

    public static void onRenderLivingPre(ClientEvents.LivingRender render) {
        if (render.getRenderer().getModel() instanceof HumanoidModel<?>) {
            TEXTURES.put(render.getEntity().getId(), ClientModelSnapshots.texture(render.getRenderer(), render.getEntity()));
        }
    }

    /** After drawing, the parts hold the pose the entity was drawn in. */
    public static void onRenderLivingPost(ClientEvents.LivingRender render) {
        ResourceLocation texture = TEXTURES.remove(render.getEntity().getId());
        if (texture != null) ClientModelSnapshots.capture(render.getEntity(), render.getRenderer(), texture);
    }
}
