/*
 * Turns explosions and positive knockback into RagdollPush messages and defers them. Each push
 * becomes a queued send to players within 64 blocks of its centre, and onServerTick runs and then
 * clears every queued send. Pushes from a level that isn't a ServerLevel are dropped, and
 * onServerStopped discards any sends still pending.
 */
package com.brarira.ragdollified.server;

import com.brarira.ragdollified.config.*;
import com.brarira.ragdollified.network.ModNetwork.RagdollPush;
import com.brarira.ragdollified.platform.*;
import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** Explosions (radial) and knockback (along it) push ragdolls near; sent on the server tick. */
public final class RagdollWorldPushes {

    private static final List<Runnable> QUEUE = new ArrayList<>();

    private RagdollWorldPushes() {}

    public static void onDetonate(Level level, Explosion x) {
        // The push reaches twice the blast radius, so a radius 3 explosion pushes ragdolls within
        // 6.
        queue(level, new RagdollPush(x.center(), x.radius() * 2.0, CommonConfig.EXPLOSION_STRENGTH.get(), null));
    }

    /** Vanilla knockback moves the entity along (-xd, -zd). */
    public static void onKnockback(LivingEntity e, double power, double xd, double zd) {
        // Zero or negative power queues nothing; xd = -1, zd = 0 gives the direction (1, 0, 0).
        if (power > 0) queue(e.level(), new RagdollPush(e.position(), 1.5, power, new Vec3(-xd, 0, -zd).normalize()));
    }

    private static void queue(Level level, RagdollPush push) {
        Vec3 c = push.center();
        if (level instanceof ServerLevel s) QUEUE.add(() -> Platform.get().sendToPlayersNear(s, c.x, c.y, c.z, 64, push));
    }

    public static void onServerTick() {
        QUEUE.forEach(Runnable::run);
        QUEUE.clear();
    }

    public static void onServerStopped() { QUEUE.clear(); }
}
