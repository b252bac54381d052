package com.brarira.ragdollified.client;

import com.brarira.ragdollified.physics.Ragdoll;
import com.brarira.ragdollified.physics.Ragdolls;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import org.joml.Quaterniond;
import org.joml.Quaternionf;
import org.joml.Vector3d;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/** Draws ragdolls: each model part placed by its body, with the entity's texture, then the worn armour. */
public final class ClientRagdollRenderer {

    /** Packed full-bright light and no hurt overlay. */
    private static final int LIGHT = 0xF000F0;
    private static final int NO_OVERLAY = 655360;

    private ClientRagdollRenderer() {}

    /** What a ragdoll is drawn with: its model snapshot, the entity (when known) and its worn armour. */
    public record Look(ClientModelSnapshots.Snapshot snapshot, @Nullable LivingEntity entity, Map<EquipmentSlot, ItemStack> armor) {}

    /** Draws the ragdolls of the client's level, camera-relative, at the frame's partial tick. */
    public static void onRenderLevel(ClientEvents.LevelGeometry geometry) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == null) return;
        MultiBufferSource.BufferSource buffers = minecraft.renderBuffers().bufferSource();
        draw(geometry.getPoseStack(), buffers, geometry.getCamera().getPosition(), geometry.getPartialTick(),
                ragdoll -> ragdoll.level == minecraft.level);
        buffers.endBatch();
    }

    /** For a shadow pass of another mod: the ragdolls whose position passes its filter. */
    public static void drawForShadows(PoseStack pose, MultiBufferSource buffers, Vec3 cameraPos, float partialTick,
                                      Predicate<Vec3> filter) {
        draw(pose, buffers, cameraPos, partialTick, ragdoll -> filter.test(ragdoll.position()));
    }

    private static void draw(PoseStack pose, MultiBufferSource buffers, Vec3 camera, float partialTick, Predicate<Ragdoll> which) {
        for (Ragdoll ragdoll : Ragdolls.all()) {
            if (!which.test(ragdoll) || !(ragdoll.look instanceof Look look)) continue;
            VertexConsumer skin = buffers.getBuffer(RenderType.entityCutoutNoCull(look.snapshot().texture()));
            for (ClientModelSnapshots.Part part : look.snapshot().parts()) {
                drawPart(pose, skin, ragdoll, part.name(), camera, partialTick, part.part());
                for (ModelPart attached : part.attached()) drawPart(pose, skin, ragdoll, part.name(), camera, partialTick, attached);
            }
            if (look.entity() == null || !(look.snapshot().model() instanceof HumanoidModel<?> base)) continue;
            look.armor().forEach((slot, stack) -> {
                HumanoidModel<?> model = ClientLoaderHooks.get().armorModel(look.entity(), stack, slot, base);
                VertexConsumer buffer = buffers.getBuffer(RenderType.armorCutoutNoCull(ArmorTextureResolver.resolve(look.entity(), stack, slot)));
                // The parts each armour slot covers, as vanilla's armour layer shows them.
                List<Object> parts = switch (slot) {
                    case HEAD -> List.of("head", model.head, "head", model.hat);
                    case CHEST -> List.of("body", model.body, "right_arm", model.rightArm, "left_arm", model.leftArm);
                    case LEGS -> List.of("body", model.body, "right_leg", model.rightLeg, "left_leg", model.leftLeg);
                    case FEET -> List.of("right_leg", model.rightLeg, "left_leg", model.leftLeg);
                    default -> List.of();
                };
                for (int i = 0; i < parts.size(); i += 2) {
                    drawPart(pose, buffer, ragdoll, (String) parts.get(i), camera, partialTick, (ModelPart) parts.get(i + 1));
                }
            });
        }
    }

    /** Draws a part at its body's pivot and rotation, its own pose set aside meanwhile. */
    private static void drawPart(PoseStack pose, VertexConsumer buffer, Ragdoll ragdoll, String bodyName, Vec3 camera,
                                 float partialTick, ModelPart part) {
        Ragdoll.Body body = ragdoll.body(bodyName);
        if (body == null) return;
        Vector3d pivot = ragdoll.particle(body.first(), partialTick);
        ClientModelSnapshots.Pose saved = ClientModelSnapshots.Pose.of(part);
        pose.pushPose();
        pose.translate(pivot.x - camera.x, pivot.y - camera.y, pivot.z - camera.z);
        pose.mulPose(new Quaternionf(new Quaterniond().setFromNormalized(ragdoll.rotation(body, partialTick))));
        part.setPos(0, 0, 0);
        part.setRotation(0, 0, 0);
        part.render(pose, buffer, LIGHT, NO_OVERLAY);
        part.setPos(saved.x(), saved.y(), saved.z());
        part.setRotation(saved.xRot(), saved.yRot(), saved.zRot());
        pose.popPose();
    }
}
