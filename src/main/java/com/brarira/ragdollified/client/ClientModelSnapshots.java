package com.brarira.ragdollified.client;

import com.brarira.ragdollified.Ragdollified;
import com.brarira.ragdollified.mixin.BeeModelAccessor;
import com.brarira.ragdollified.mixin.ChickenModelAccessor;
import com.brarira.ragdollified.mixin.HorseModelAccessor;
import com.brarira.ragdollified.mixin.QuadrupedModelAccessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

/**
 * The named parts of an entity's model with their poses, which a ragdoll is built from and drawn with: the pose
 * captured while the entity last rendered, else its type's default pose.
 */
public final class ClientModelSnapshots {

    private static final Map<Integer, Snapshot> CAPTURED = new HashMap<>();
    private static final Map<EntityType<?>, Snapshot> DEFAULTS = new HashMap<>();

    public static final ResourceLocation RELOAD_ID = new ResourceLocation(Ragdollified.MOD_ID, "model_snapshots");
    /** Models and textures may change with resources, so both caches start over. */
    public static final ResourceManagerReloadListener RELOAD_LISTENER = manager -> {
        CAPTURED.clear();
        DEFAULTS.clear();
    };

    private ClientModelSnapshots() {}

    /** A part's pivot (1/16 block) and rotations (radians, applied Z, Y, X). */
    public record Pose(float x, float y, float z, float xRot, float yRot, float zRot) {
        static Pose of(ModelPart part) {
            return new Pose(part.x, part.y, part.z, part.xRot, part.yRot, part.zRot);
        }
    }

    /** A body's part, its pose, and parts drawn along with it (a humanoid's hat with its head). */
    public record Part(String name, ModelPart part, Pose pose, List<ModelPart> attached) {}

    public record Snapshot(ResourceLocation texture, EntityModel<?> model, List<Part> parts) {}

    /** The pose captured while the entity last rendered, else its type's default; null without a living renderer. */
    @Nullable
    public static Snapshot forEntity(LivingEntity entity) {
        Snapshot captured = CAPTURED.get(entity.getId());
        return captured != null ? captured : DEFAULTS.computeIfAbsent(entity.getType(),
                type -> Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(entity) instanceof LivingEntityRenderer<?, ?> renderer
                        ? snapshot(renderer, texture(renderer, entity)) : null);
    }

    /** The type's default pose, through a fresh entity of it. */
    @Nullable
    public static Snapshot forType(EntityType<?> type) {
        return type.create(Minecraft.getInstance().level) instanceof LivingEntity entity ? forEntity(entity) : null;
    }

    /** Keeps the parts' current pose as the entity's. */
    static void capture(LivingEntity entity, LivingEntityRenderer<?, ?> renderer, ResourceLocation texture) {
        Snapshot snapshot = snapshot(renderer, texture);
        if (snapshot != null) CAPTURED.put(entity.getId(), snapshot);
    }

    @SuppressWarnings("unchecked")
    static ResourceLocation texture(LivingEntityRenderer<?, ?> renderer, LivingEntity entity) {
        return ((LivingEntityRenderer<LivingEntity, ?>) renderer).getTextureLocation(entity);
    }

    @Nullable
    private static Snapshot snapshot(LivingEntityRenderer<?, ?> renderer, ResourceLocation texture) {
        EntityModel<?> model = renderer.getModel();
        List<Part> parts = new ArrayList<>();
        namedParts(model).forEach((name, group) -> parts.add(
                new Part(name, group.get(0), Pose.of(group.get(0)), group.subList(1, group.size()))));
        return parts.isEmpty() ? null : new Snapshot(texture, model, parts);
    }

    /** Name to part (and parts drawn with it), the torso first; accessor models are read through their mixins. */
    static Map<String, List<ModelPart>> namedParts(EntityModel<?> model) {
        Map<String, List<ModelPart>> parts = new LinkedHashMap<>();
        if (model instanceof HumanoidModel<?> h) {
            put(parts, "body", h.body, "head", h.head, h.hat, "right_arm", h.rightArm, "left_arm", h.leftArm,
                    "right_leg", h.rightLeg, "left_leg", h.leftLeg);
        } else if (model instanceof HorseModelAccessor h) {
            put(parts, "body", h.ragdollified$body(), "head", h.ragdollified$headParts(),
                    "right_hind_leg", h.ragdollified$rightHindLeg(), "left_hind_leg", h.ragdollified$leftHindLeg(),
                    "right_front_leg", h.ragdollified$rightFrontLeg(), "left_front_leg", h.ragdollified$leftFrontLeg());
        } else if (model instanceof ChickenModelAccessor c) {
            put(parts, "body", c.ragdollified$body(), "head", c.ragdollified$head(), "right_leg", c.ragdollified$rightLeg(),
                    "left_leg", c.ragdollified$leftLeg(), "right_wing", c.ragdollified$rightWing(), "left_wing", c.ragdollified$leftWing());
        } else if (model instanceof QuadrupedModelAccessor q) {
            put(parts, "body", q.ragdollified$body(), "head", q.ragdollified$head(),
                    "right_hind_leg", q.ragdollified$rightHindLeg(), "left_hind_leg", q.ragdollified$leftHindLeg(),
                    "right_front_leg", q.ragdollified$rightFrontLeg(), "left_front_leg", q.ragdollified$leftFrontLeg());
        } else if (model instanceof BeeModelAccessor b) {
            put(parts, "body", b.ragdollified$bone());
        }
        return parts;
    }

    /** Each name starts a group; the parts after a name belong to it. */
    private static void put(Map<String, List<ModelPart>> parts, Object... namesAndParts) {
        List<ModelPart> group = null;
        for (Object o : namesAndParts) {
            if (o instanceof String name) parts.put(name, group = new ArrayList<>());
            else group.add((ModelPart) o);
        }
    }
}
