/*
 * Keeps, per entity id, the motion an entity had when last hurt. The death path takes that motion
 * once, removing it, and falls back to the current motion when none was stored.
 */
package com.brarira.ragdollified;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

/** Each hurt entity's motion before the hit's knockback, for its ragdoll. */
public final class RagdollSpawnState {

    private static final Map<Integer, Vec3> MOTION = new HashMap<>();

    private RagdollSpawnState() {}
    public static void onLivingHurt(LivingEntity e) { MOTION.put(e.getId(), e.getDeltaMovement()); }

    public static Vec3 motionBeforeHit(LivingEntity e) { return Objects.requireNonNullElse(MOTION.remove(e.getId()), e.getDeltaMovement()); }

    public static void clear() { MOTION.clear(); }
}
