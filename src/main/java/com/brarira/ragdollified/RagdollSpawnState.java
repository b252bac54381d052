package com.brarira.ragdollified;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/** Each hurt entity's motion before the hit's knockback, for its ragdoll. */
public final class RagdollSpawnState {

    private static final Map<Integer, Vec3> MOTION = new HashMap<>();

    private RagdollSpawnState() {}

    public static void onLivingHurt(LivingEntity e) { MOTION.put(e.getId(), e.getDeltaMovement()); }

    public static Vec3 motionBeforeHit(LivingEntity e) {
        Vec3 kept = MOTION.remove(e.getId());
        return kept != null ? kept : e.getDeltaMovement();
    }

    public static void clear() { MOTION.clear(); }
}
