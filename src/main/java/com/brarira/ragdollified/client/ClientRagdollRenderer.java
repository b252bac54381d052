/*
 * Renders every client ragdoll each frame, and on request for another mod's shadow pass, by
 * filtering Ragdoll.all() with a predicate. Each ragdoll is drawn in two stages: first the
 * snapshot's model with its texture, then, only for humanoid models with a known entity, one
 * armour model per worn slot, limited to the parts that slot covers. Each part is moved to its
 * body's interpolated pivot, relative to the camera, and turned by the body's particle frame. For
 * the draw, the part's own position and rotation are zeroed, then restored afterwards, so the
 * shared model keeps the pose its renderer set.
 */
package com.brarira.ragdollified.client;

import com.brarira.ragdollified.physics.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import java.util.function.*;
import org.joml.Quaterniond;
import org.joml.Quaternionf;
import org.joml.Vector3d;
import net.minecraft.client.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.*;

/** Draws ragdolls: each model part placed by its body, with the entity's texture, then the worn armour. */
public final class ClientRagdollRenderer {

    /** Packed full-bright light and no hurt overlay. */
    private static final int LIGHT = 0xF000F0;
    private static final int NO_OVERLAY = 655360;

    /** The parts each armour slot covers, as vanilla's armour layer shows them. */
    private static final Map<EquipmentSlot, List<String>> COVERS = Map.of(EquipmentSlot.HEAD, List.of("head"),
            EquipmentSlot.CHEST, List.of("body", "right_arm", "left_arm"), EquipmentSlot.LEGS, List.of("body", "right_leg", "left_leg"),
            EquipmentSlot.FEET, List.of("right_leg", "left_leg"));

    private ClientRagdollRenderer() {}

    /** What a ragdoll is drawn with; the entity is null when unknown. */
    public record Look(ClientModelSnapshots.Snapshot snapshot, LivingEntity entity, Map<EquipmentSlot, ItemStack> armor) {}

    /**
     * Draws only ragdolls of the loaded level, then flushes the buffer source itself, so
     * everything written here is submitted before the event returns.
     */
    public static void onRenderLevel(ClientEvents.LevelGeometry geometry) {
        Minecraft minecraft = Minecraft.getInstance();
        // Before a level is loaded there is nothing to draw.
        if (minecraft.level == null) return;
        MultiBufferSource.BufferSource buffers = minecraft.renderBuffers().bufferSource();
        draw(geometry.getPoseStack(), buffers, geometry.getCamera().getPosition(), geometry.getPartialTick(),
                ragdoll -> ragdoll.level == minecraft.level);
        // endBatch submits every buffer requested from this source, including the armour render
        // types, in one go.
        buffers.endBatch();
    }

    /** For another mod's shadow pass: the ragdolls whose position passes its filter. */
    public static void drawForShadows(PoseStack pose, MultiBufferSource buffers, Vec3 cameraPos, float partialTick,
                                      Predicate<Vec3> filter) {
        // The buffer source belongs to the caller and is not flushed here. Ragdolls are chosen
        // only by position(), their first particle, and are not checked by level.
        draw(pose, buffers, cameraPos, partialTick, ragdoll -> filter.test(ragdoll.position()));
    }

    private static void draw(PoseStack pose, MultiBufferSource buffers, Vec3 camera, float partialTick, Predicate<Ragdoll> which) {
        for (Ragdoll ragdoll : Ragdoll.all()) {
            // A look that is not a Look, null included, fails the pattern, and that ragdoll is
            // skipped.
            if (!which.test(ragdoll) || !(ragdoll.look instanceof Look look)) continue;
            // Passing null names draws every part that has a body of the same name.
            drawParts(pose, buffers.getBuffer(RenderType.entityCutoutNoCull(look.snapshot().texture())), ragdoll, look.snapshot().model(),
                    null, camera, partialTick);
            // Armour needs the entity for its texture and model lookup, and a HumanoidModel base
            // to build the armour model from; without both, only the base model is drawn.
            if (look.entity() == null || !(look.snapshot().model() instanceof HumanoidModel<?> base)) continue;
            // Each slot gets its own buffer. A slot missing from COVERS gets an empty list, which
            // matches no part, unlike null, so nothing is drawn for it.
            look.armor().forEach((slot, stack) -> drawParts(pose, buffers.getBuffer(RenderType.armorCutoutNoCull(
                    ArmorTextureResolver.resolve(look.entity(), stack, slot))), ragdoll, ClientLoaderHooks.get().armorModel(look.entity(),
                    stack, slot, base), COVERS.getOrDefault(slot, List.of()), camera, partialTick));
        }
    }

    /** Draws the model's parts (those named, or all) each at its body's pivot and rotation, their own poses set aside. */
    private static void drawParts(PoseStack pose, VertexConsumer buffer, Ragdoll ragdoll, EntityModel<?> model, List<String> names,
                                  Vec3 camera, float partialTick) {
        // namedParts maps a body name to one or more model parts; all parts under one name share
        // that body's transform.
        ClientModelSnapshots.namedParts(model).forEach((name, parts) -> {
            Ragdoll.Body body = ragdoll.body(name);
            // A part with no body of its name, or one outside the given names, is not drawn at
            // all.
            if (body == null || names != null && !names.contains(name)) return;
            // The pivot particle is interpolated between the last two steps; a partialTick of 0.5
            // lands halfway.
            Vector3d pivot = ragdoll.particle(body.first(), partialTick);
            pose.pushPose();
            pose.translate(pivot.x - camera.x, pivot.y - camera.y, pivot.z - camera.z);
            // setFromNormalized needs an orthonormal matrix, which rotation() builds from
            // normalized axes. The double quaternion is then narrowed to float for the pose stack.
            pose.mulPose(new Quaternionf(new Quaterniond().setFromNormalized(ragdoll.rotation(body, partialTick))));
            for (ModelPart part : parts) {
                // The part's own offset and rotation would add to the body's transform, so they
                // are saved, zeroed for this render and restored afterwards for the model's next
                // use.
                ClientModelSnapshots.Pose saved = ClientModelSnapshots.Pose.of(part);
                part.setPos(0, 0, 0);
                part.setRotation(0, 0, 0);
                part.render(pose, buffer, LIGHT, NO_OVERLAY);
                part.setPos(saved.x(), saved.y(), saved.z());
                part.setRotation(saved.xRot(), saved.yRot(), saved.zRot());
            }
            // Balances the push, so each name starts again from the caller's pose.
            pose.popPose();
        });
    }
}
