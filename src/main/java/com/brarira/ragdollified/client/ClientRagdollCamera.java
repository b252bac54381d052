package com.brarira.ragdollified.client;

import com.brarira.ragdollified.physics.*;
import org.joml.Vector3d;
import net.minecraft.client.*;
import net.minecraft.world.entity.player.*;

/** While the local player lies dead as a ragdoll, the camera looks out of the ragdoll's head. */
public final class ClientRagdollCamera {

    /** Yaw, pitch and roll from the head; null when off. */
    private static float[] held;
    private ClientRagdollCamera() {}

    public static void onComputeCameraAngles(ClientEvents.CameraAngles angles) {
        // Recomputed on every compute event. It is null while the player lives or has no ragdoll,
        // and then the angles are left alone.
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
        // Falls back to the first body when the model has no "head".
        Ragdoll.Body head = ragdoll.body("head") != null ? ragdoll.body("head") : ragdoll.bodies.get(0);
        // Model space has X and Y flipped against the camera's; then the rotation is yaw (Y), pitch (X), roll (Z).
        Vector3d angles = ragdoll.rotation(head, partialTick).scale(-1, -1, 1).getEulerAnglesYXZ(new Vector3d());
        // A head rotation of 0 about Y gives a yaw of 180. Pitch is negated, and roll is kept as
        // is.
        return new float[]{(float) (180 - Math.toDegrees(angles.y)), (float) -Math.toDegrees(angles.x), (float) Math.toDegrees(angles.z)};
    }
}
