/*
 * Makes client ragdolls from two sources: a death seen on the client, and a server sync message
 * that either pushes an existing ragdoll or creates one. Both routes go through spawn, which
 * places one body per model part in the world, copies worn armour and registers the ragdoll. A
 * client death is skipped when a ragdoll already exists for that id, so whichever route comes
 * first builds it.
 */
package com.brarira.ragdollified.client;

import com.brarira.ragdollified.config.*;
import com.brarira.ragdollified.network.*;
import com.brarira.ragdollified.physics.*;
import java.util.*;
import org.joml.Matrix3d;
import org.joml.Vector3d;
import net.minecraft.client.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** Turns deaths on the client, and ragdolls the server reports, into ragdolls. */
public final class ClientDeathHandler {

    private ClientDeathHandler() {}

    public static void onLivingDeath(LivingEntity entity, DamageSource source) {
        // Acts only on the client, with the mod enabled and the entity's type not excluded. The
        // start motion is the current velocity plus the impulse the client tracked for the hit.
        if (entity.level().isClientSide() && CommonConfig.ENABLED.get() && Ragdoll.byEntityId(entity.getId()) == null
                && !CommonConfig.isExcluded(EntityType.getKey(entity.getType()).toString())) {
            spawn(entity.getId(), entity, ClientModelSnapshots.forEntity(entity), entity.level(), entity.position(), entity.yBodyRot,
                    entity.getDeltaMovement().add(RagdollHitTracker.take(entity.getId())));
        }
    }

    /** Adds the server's impulse to the entity's ragdoll, or makes the ragdoll where the server says it is. */
    public static void onRagdollSync(ModNetwork.RagdollSync message) {
        Level level = Minecraft.getInstance().level;
        Ragdoll existing = Ragdoll.byEntityId(message.entityId());
        if (existing != null) {
            // An existing ragdoll is only pushed, never rebuilt.
            existing.applyImpulse(message.impulse());
        } else if (level != null) {
            // The entity may be gone or out of range here; its type still gives the model.
            LivingEntity entity = level.getEntity(message.entityId()) instanceof LivingEntity living ? living : null;
            // An unknown type string gives no snapshot, and spawn then returns early. Without a
            // client level the message is dropped.
            spawn(message.entityId(), entity, entity != null ? ClientModelSnapshots.forEntity(entity)
                    : EntityType.byString(message.entityType()).map(ClientModelSnapshots::forType).orElse(null),
                    level, message.position(), message.yaw(), message.impulse());
        }
    }

    private static void spawn(int entityId, LivingEntity entity, ClientModelSnapshots.Snapshot snapshot, Level level,
                              Vec3 position, float bodyYaw, Vec3 motion) {
        if (snapshot == null) return;
        // As LivingEntityRenderer: turn by 180 - body yaw, flip X and Y, lift by 1.501 blocks.
        Matrix3d turn = new Matrix3d().rotationY(Math.toRadians(180.0 - bodyYaw)).mul(new Matrix3d().scaling(-1, -1, 1));
        List<Ragdoll.BodySpec> specs = new ArrayList<>();
        for (ClientModelSnapshots.Part part : snapshot.parts()) {
            ClientModelSnapshots.Pose pose = part.pose();
            // With yaw 0 the turn is 180 degrees. A pivot at y 0 gives (0 - 24.016) / 16 = -1.501,
            // which the Y flip puts 1.501 above the feet; a leg pivot at y 12 lands 0.751 above
            // them.
            specs.add(new Ragdoll.BodySpec(part.name(), turn.transform(new Vector3d(pose.x(), pose.y() - 24.016, pose.z()).div(16))
                    .add(position.x, position.y, position.z), new Matrix3d(turn).rotateZYX(pose.zRot(), pose.yRot(), pose.xRot()), extent(part.part())));
        }
        Map<EquipmentSlot, ItemStack> armor = new EnumMap<>(EquipmentSlot.class);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Only armour items are copied; with no entity the ragdoll wears nothing.
            if (entity != null && entity.getItemBySlot(slot).getItem() instanceof ArmorItem) armor.put(slot, entity.getItemBySlot(slot));
        }
        Ragdoll.add(new Ragdoll(entityId, level, new ClientRagdollRenderer.Look(snapshot, entity, armor), specs, motion));
    }

    private static Vector3d extent(ModelPart part) {
        // Each axis gets the cubes' span in pixels, at least 1, divided by 16, with its sign set
        // by where the cubes sit around the pivot. A cube from y -12 to 0 gives -0.75. A cube from
        // x -4 to 4 gives +0.5, because the tiny bias makes a centred sum positive. A part without
        // cubes gets +1/16.
        Vector3d min = new Vector3d(99), max = new Vector3d(-99);
        for (ModelPart.Cube cube : part.cubes) {
            min.min(new Vector3d(cube.minX, cube.minY, cube.minZ));
            max.max(new Vector3d(cube.maxX, cube.maxY, cube.maxZ));
        }
        Vector3d extent = new Vector3d();
        for (int k = 0; k < 3; k++) {
            extent.setComponent(k, Math.copySign(Math.max(max.get(k) - min.get(k), 1.0) / 16.0, min.get(k) + max.get(k) + 1.0E-9));
        }
        return extent;
    }
}
