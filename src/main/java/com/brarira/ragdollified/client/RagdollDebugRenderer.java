/*
 * When the client's debugShapes option is on, draws an orange line box around the bounds of each
 * body of every ragdoll in the loaded level. Each box is shifted by the negated camera position so
 * that it sits in camera space.
 */
package com.brarira.ragdollified.client;

import com.brarira.ragdollified.config.*;
import com.brarira.ragdollified.physics.*;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.phys.*;

/** With {@code debugShapes} on, line boxes around every ragdoll body. */
public final class RagdollDebugRenderer {

    private RagdollDebugRenderer() {}

    public static void onRenderLevelStage(ClientEvents.LevelGeometry geometry) {
        Minecraft minecraft = Minecraft.getInstance();
        if (!ClientConfig.DEBUG_SHAPES.get() || minecraft.level == null) return;
        // Negated once here, so every box can simply be moved by it.
        Vec3 toCamera = geometry.getCamera().getPosition().scale(-1);
        // Lines go into the shared buffer source and are not flushed here.
        VertexConsumer lines = minecraft.renderBuffers().bufferSource().getBuffer(RenderType.lines());
        for (Ragdoll ragdoll : Ragdoll.all()) {
            if (ragdoll.level != minecraft.level) continue;
            for (Ragdoll.Body body : ragdoll.bodies) {
                LevelRenderer.renderLineBox(geometry.getPoseStack(), lines, ragdoll.bounds(body).move(toCamera), 1.0F, 0.5F, 0.0F, 1.0F);
            }
        }
    }
}
