package com.brarira.ragdollified.client;

import com.brarira.ragdollified.physics.*;
import net.minecraft.client.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;

/** A left click on a ragdoll within reach pushes it along the look. */
public final class RagdollClickHandler {

    /** GLFW's left button and press action. */
    private static final int LEFT_BUTTON = 0;
    private static final int PRESS = 1;

    private RagdollClickHandler() {}

    public static void onMouseClick(int button, int action) {
        Player player = Minecraft.getInstance().player;
        // Without a player there is no world to click in.
        if (button == LEFT_BUTTON && action == PRESS && player != null) {
            Vec3 eye = player.getEyePosition();
            // The segment runs from the eye to reach along the look, e.g. reach 3 ends 3 blocks
            // out; only the first ragdoll hit is pushed, at strength 0.5.
            Ragdoll.pushFirstHit(player.level(), eye, eye.add(player.getLookAngle().scale(ClientLoaderHooks.get().entityReach(player))), 0.5);
        }
    }
}
