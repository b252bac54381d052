package com.brarira.ragdollified.client;

import com.brarira.ragdollified.physics.*;
import org.joml.Matrix3d;
import org.joml.Vector3d;
import net.minecraft.client.*;
import net.minecraft.world.entity.player.*;

/** While the local player lies dead as a ragdoll, the camera looks out of the ragdoll's head. */
public final class ClientRagdollCamera {

    /** Yaw, pitch and roll from the head; null when off. */
    private static float[] held;
    private ClientRagdollCamera() {}

    public static void onComputeCameraAngles(ClientEvents.CameraAngles angles) {
        held = headAngles((float) angles.getPartialTick());
        apply(angles);
    }

    /** After other listeners: the head's angles win. */
    public static void onFinalizeCameraAngles(ClientEvents.CameraAngles angles) { apply(angles); }

    private static void apply(ClientEvents.CameraAngles angles) {
        if (held != null) {
            angles.setYaw(held[0]);
            angles.setPitch(held[1]);
            angles.setRoll(held[2]);
        }
    }

    private static float[] headAngles(float partialTick) {
        Player player = Minecraft.getInstance().player;
        Ragdoll ragdoll = player != null && player.isDeadOrDying() ? Ragdoll.byEntityId(player.getId()) : null;
        if (ragdoll == null) return null;
        Ragdoll.Body head = ragdoll.body("head") != null ? ragdoll.body("head") : ragdoll.bodies.get(0);
        Matrix3d rotation = ragdoll.rotation(head, partialTick);
        // Model space faces -Z with -Y up.
        Vector3d forward = rotation.transform(new Vector3d(0, 0, -1));
        Vector3d up = rotation.transform(new Vector3d(0, -1, 0));
        Vector3d right = new Vector3d(forward).cross(0, 1, 0);
        double roll = right.lengthSquared() < 1.0E-6 ? 0
                : Math.atan2(up.dot(right.normalize()), up.dot(new Vector3d(right).cross(forward)));
        return new float[]{(float) Math.toDegrees(Math.atan2(-forward.x, forward.z)),
                (float) Math.toDegrees(Math.asin(Math.max(-1, Math.min(1, -forward.y)))), (float) Math.toDegrees(roll)};
    }
}
