/*
 * Reads a living entity's model into named parts with copied poses, so its ragdoll can be built
 * and drawn. Snapshots come from two caches: one per entity id, filled by capture each time the
 * entity renders, and one per entity type, built on first need from the type's renderer. Both
 * caches empty on resource reload. namedParts finds parts through a humanoid model's fields or
 * through the accessor interfaces a model implements; a model with neither gives no snapshot, and
 * so no ragdoll.
 */
package com.brarira.ragdollified.client;

import com.brarira.ragdollified.*;
import com.brarira.ragdollified.mixin.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.*;

/** The named parts of an entity's model and their poses, which its ragdoll is built from and drawn with. */
public final class ClientModelSnapshots {

    private static final Map<Integer, Snapshot> CAPTURED = new HashMap<>();
    private static final Map<EntityType<?>, Snapshot> DEFAULTS = new HashMap<>();

    public static final ResourceLocation RELOAD_ID = new ResourceLocation(Ragdollified.MOD_ID, "model_snapshots");
    public static final ResourceManagerReloadListener RELOAD_LISTENER = manager -> {
        CAPTURED.clear();
        DEFAULTS.clear();
    };
    private ClientModelSnapshots() {}

    /** A part's pivot (1/16 block) and rotations (radians, applied Z, Y, X). */
    public record Pose(float x, float y, float z, float xRot, float yRot, float zRot) {
        /**
         * Copies the numbers, so later animation of the live part leaves a stored pose unchanged;
         * Part still holds the live ModelPart for its cubes.
         */
        static Pose of(ModelPart part) { return new Pose(part.x, part.y, part.z, part.xRot, part.yRot, part.zRot); }
    }

    public record Part(String name, ModelPart part, Pose pose) {}
    public record Snapshot(ResourceLocation texture, EntityModel<?> model, List<Part> parts) {}

    /** The pose captured when the entity last rendered, else its type's default; null without a renderer. */
    public static Snapshot forEntity(LivingEntity entity) {
        Snapshot captured = CAPTURED.get(entity.getId());
        // The type default is built with the texture of the first entity it is asked for and
        // reused for later entities of that type. A renderer that is not a LivingEntityRenderer
        // stores nothing, so the lookup runs again next time.
        return captured != null ? captured : DEFAULTS.computeIfAbsent(entity.getType(),
                type -> Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(entity) instanceof LivingEntityRenderer<?, ?> renderer
                        ? snapshot(renderer, texture(renderer, entity)) : null);
    }

    public static Snapshot forType(EntityType<?> type) {
        // Creates an entity of the type in the current client level only to resolve it; a
        // non-living type gives null.
        return type.create(Minecraft.getInstance().level) instanceof LivingEntity entity ? forEntity(entity) : null;
    }

    /** Keeps the parts' pose as the entity was just drawn in. */
    static void capture(ClientEvents.LivingRender render) {
        Snapshot snapshot = snapshot(render.getRenderer(), texture(render.getRenderer(), render.getEntity()));
        // Each render replaces the entity's earlier snapshot, but a model with no named parts
        // keeps the old one.
        if (snapshot != null) CAPTURED.put(render.getEntity().getId(), snapshot);
    }

    @SuppressWarnings("unchecked")
    private static ResourceLocation texture(LivingEntityRenderer<?, ?> renderer, LivingEntity entity) {
        return ((LivingEntityRenderer<LivingEntity, ?>) renderer).getTextureLocation(entity);
    }

    private static Snapshot snapshot(LivingEntityRenderer<?, ?> renderer, ResourceLocation texture) {
        EntityModel<?> model = renderer.getModel();
        List<Part> parts = new ArrayList<>();
        namedParts(model).forEach((name, group) -> parts.add(
                new Part(name, group.get(0), Pose.of(group.get(0)))));
        return parts.isEmpty() ? null : new Snapshot(texture, model, parts);
    }

    /** Name to part, and parts drawn with it (a humanoid's hat). */
    static Map<String, List<ModelPart>> namedParts(EntityModel<?> model) {
        // Insertion order is kept, and spawn adds body specs in this order, so a humanoid's body
        // comes first.
        Map<String, List<ModelPart>> parts = new LinkedHashMap<>();
        if (model instanceof HumanoidModel<?> h) {
            put(parts, "body", h.body, "head", h.head, h.hat, "right_arm", h.rightArm, "left_arm", h.leftArm,
                    "right_leg", h.rightLeg, "left_leg", h.leftLeg);
        } else {
            // The accessor mixins add these to vanilla's models; each getter gives one named part.
            for (Class<?> accessor : List.of(HorseModelAccessor.class, ChickenModelAccessor.class, QuadrupedModelAccessor.class, BeeModelAccessor.class)) {
                for (Method getter : accessor.isInstance(model) ? accessor.getMethods() : new Method[0]) {
                    try {
                        // The getter name after its first 13 characters is split before each
                        // capital and lower-cased; for example, rightHindLeg becomes
                        // right_hind_leg.
                        put(parts, getter.getName().substring(13).replaceAll("([A-Z])", "_$1").toLowerCase(), getter.invoke(model));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return parts;
    }

    /**
     * Each name opens a new group and the parts after it join that group, so the arguments must
     * start with a name.
     */
    private static void put(Map<String, List<ModelPart>> parts, Object... namesAndParts) {
        List<ModelPart> group = null;
        for (Object o : namesAndParts) {
            if (o instanceof String name) parts.put(name, group = new ArrayList<>());
            else group.add((ModelPart) o);
        }
    }
}
