/*
 * Records gun hits seen on the client by entity id, along with the tick they arrived on. An entry
 * stays until take() claims its impulse or it grows older than 40 client ticks. A later hit on the
 * same entity replaces the earlier one.
 */
package com.brarira.ragdollified.client;

import com.brarira.ragdollified.*;
import java.util.*;
import net.minecraft.world.phys.*;

/** Client side: hits seen here, waiting for the entity's death. */
public final class RagdollHitTracker {

    private static final Map<Integer, Hit> PENDING = new HashMap<>();
    private static int tick;
    private RagdollHitTracker() {}
    private record Hit(Vec3 impulse, int tick) {}

    public static void onTaczHurt(Object event) {
        ServerRagdollHitTracker.GunHit hit = ServerRagdollHitTracker.readGunHit(event);
        // A null hit is ignored.
        if (hit != null) PENDING.put(hit.entity().getId(), new Hit(hit.impulse(), tick));
    }

    /**
     * Removes the entry, so each impulse is handed out once; gives Vec3.ZERO when nothing is
     * pending.
     */
    public static Vec3 take(int entityId) { return PENDING.containsKey(entityId) ? PENDING.remove(entityId).impulse : Vec3.ZERO; }

    public static void onClientTick() {
        tick++;
        // An entry stored at tick 100 survives through tick 140 and is dropped at tick 141.
        PENDING.values().removeIf(hit -> tick - hit.tick > 40);
    }
}
