package com.brarira.ragdollified.client;

import com.brarira.ragdollified.ServerRagdollHitTracker;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.phys.Vec3;

/** Client side: hits seen here, by entity id, waiting for that entity's death to push its ragdoll. */
public final class RagdollHitTracker {

    /** A hit older than this many ticks no longer belongs to the death. */
    private static final int STALE_TICKS = 40;
    private static final Map<Integer, Hit> PENDING = new HashMap<>();
    private static int tick;

    private RagdollHitTracker() {}

    private record Hit(Vec3 impulse, int tick) {}

    /** The gun mod's client event, read as the server reads its own. */
    public static void onTaczHurt(Object event) {
        ServerRagdollHitTracker.GunHit hit = ServerRagdollHitTracker.readGunHit(event);
        if (hit != null) PENDING.put(hit.entity().getId(), new Hit(hit.impulse(), tick));
    }

    /** Removes and returns the entity's pending hit; zero when none. */
    public static Vec3 take(int entityId) {
        Hit hit = PENDING.remove(entityId);
        return hit != null ? hit.impulse : Vec3.ZERO;
    }

    public static void onClientTick() {
        tick++;
        PENDING.values().removeIf(hit -> tick - hit.tick > STALE_TICKS);
    }
}
