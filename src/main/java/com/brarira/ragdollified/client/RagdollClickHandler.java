package com.brarira.ragdollified.client;

import com.brarira.ragdollified.physics.Ragdoll;
import com.brarira.ragdollified.physics.Ragdolls;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/** A left click on a ragdoll within reach pushes it along the look. */
public final class RagdollClickHandler {

    /** GLFW's left button and press action. */
    private static final int LEFT_BUTTON = 0;
    private static final int PRESS = 1;

    private RagdollClickHandler() {}

    public static void onMouseClick(int button, int action) {
        Player player = Minecraft.getInstance().player;
        if (button != LEFT_BUTTON || action != PRESS || player == null) return;
        Vec3 eye = player.getEyePosition(), look = player.getLookAngle();
        Vec3 end = eye.add(look.scale(ClientLoaderHooks.get().entityReach(player)));
        Ragdoll nearest = null;
        Vec3 at = null;
        for (Ragdoll ragdoll : Ragdolls.all()) {
            if (ragdoll.level != player.level()) continue;
            for (Ragdoll.Body body : ragdoll.bodies) {
                Optional<Vec3> hit = ragdoll.bounds(body).clip(eye, end);
                if (hit.isPresent() && (at == null || hit.get().distanceTo(eye) < at.distanceTo(eye))) {
                    nearest = ragdoll;
                    at = hit.get();
                }
            }
        }
        if (nearest != null) nearest.push(at, 1.0, 0.5, look);
    }
}
