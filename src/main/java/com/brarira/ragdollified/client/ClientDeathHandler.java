package com.brarira.ragdollified.client;

import com.brarira.ragdollified.config.CommonConfig;
import com.brarira.ragdollified.network.ModNetwork;
import com.brarira.ragdollified.physics.Ragdoll;
import com.brarira.ragdollified.physics.Ragdolls;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import org.joml.Matrix3d;
import org.joml.Vector3d;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Turns deaths on the client, and ragdolls the server reports, into ragdolls. */
public final class ClientDeathHandler {

    private ClientDeathHandler() {}

    public static void onLivingDeath(LivingEntity entity, DamageSource source) {
        if (!entity.level().isClientSide() || !CommonConfig.ENABLED.get()
                || CommonConfig.isExcluded(EntityType.getKey(entity.getType()).toString())
                || Ragdolls.byEntityId(entity.getId()) != null) {
            return;
        }
        ClientModelSnapshots.Snapshot snapshot = ClientModelSnapshots.forEntity(entity);
        if (snapshot != null) {
            spawn(entity.getId(), entity, snapshot, entity.level(), entity.position(), entity.yBodyRot,
                    entity.getDeltaMovement().add(RagdollHitTracker.take(entity.getId())));
        }
    }

    /** Adds the server's impulse to the entity's ragdoll, or makes the ragdoll where the server says it is. */
    public static void onRagdollSync(ModNetwork.RagdollSync message) {
        Level level = Minecraft.getInstance().level;
        Ragdoll existing = Ragdolls.byEntityId(message.entityId());
        if (existing != null) {
            existing.applyImpulse(message.impulse());
            return;
        }
        if (level == null) return;
        // The entity may be gone or out of range on this client; its type still gives the model.
        LivingEntity entity = level.getEntity(message.entityId()) instanceof LivingEntity living ? living : null;
        ClientModelSnapshots.Snapshot snapshot = entity != null ? ClientModelSnapshots.forEntity(entity)
                : EntityType.byString(message.entityType()).map(ClientModelSnapshots::forType).orElse(null);
        if (snapshot != null) {
            spawn(message.entityId(), entity, snapshot, level, message.position(), message.yaw(), message.impulse());
        }
    }

    /** Places each part where the entity renderer would draw it, then lets the physics take over. */
    static Ragdoll spawn(int entityId, @Nullable LivingEntity entity, ClientModelSnapshots.Snapshot snapshot, Level level,
                         Vec3 position, float bodyYaw, Vec3 motion) {
        // As LivingEntityRenderer: turn by 180 - body yaw, flip X and Y, lift by 1.501 blocks.
        Matrix3d turn = new Matrix3d().rotationY(Math.toRadians(180.0 - bodyYaw)).mul(new Matrix3d().scaling(-1, -1, 1));
        List<Ragdoll.BodySpec> specs = new ArrayList<>();
        for (ClientModelSnapshots.Part part : snapshot.parts()) {
            ClientModelSnapshots.Pose pose = part.pose();
            Vector3d pivot = turn.transform(new Vector3d(pose.x() / 16.0, pose.y() / 16.0 - 1.501, pose.z() / 16.0))
                    .add(position.x, position.y, position.z);
            Matrix3d rotation = new Matrix3d(turn).rotateZYX(pose.zRot(), pose.yRot(), pose.xRot());
            specs.add(new Ragdoll.BodySpec(part.name(), pivot, rotation, extent(part.part())));
        }
        Map<EquipmentSlot, ItemStack> armor = new EnumMap<>(EquipmentSlot.class);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (entity != null && entity.getItemBySlot(slot).getItem() instanceof ArmorItem) armor.put(slot, entity.getItemBySlot(slot));
        }
        Ragdoll ragdoll = new Ragdoll(entityId, level, new ClientRagdollRenderer.Look(snapshot, entity, armor), specs, motion);
        Ragdolls.add(ragdoll);
        return ragdoll;
    }

    /** The cubes' size along each axis in blocks, signed toward their centre, so the body spans them. */
    private static Vector3d extent(ModelPart part) {
        if (part.cubes.isEmpty()) return new Vector3d(0.25);
        Vector3d min = new Vector3d(Double.MAX_VALUE), max = new Vector3d(-Double.MAX_VALUE);
        for (ModelPart.Cube cube : part.cubes) {
            min.min(new Vector3d(cube.minX, cube.minY, cube.minZ));
            max.max(new Vector3d(cube.maxX, cube.maxY, cube.maxZ));
        }
        Vector3d extent = new Vector3d();
        for (int k = 0; k < 3; k++) {
            double size = Math.max(max.get(k) - min.get(k), 1.0) / 16.0;
            extent.setComponent(k, min.get(k) + max.get(k) < 0 ? -size : size);
        }
        return extent;
    }
}
