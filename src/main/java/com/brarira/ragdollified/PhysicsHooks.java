/*
 * Turns a server-side death into a ragdoll record. Its start motion is the motion before the last
 * hit plus any tracked hit and blast impulses. Blasts are stored as impulses on nearby living
 * entities, and a server stop clears both stores.
 */
package com.brarira.ragdollified;

import com.brarira.ragdollified.config.*;
import com.brarira.ragdollified.server.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** Server side: a death becomes a ragdoll, thrown by its motion, last hit and blast. */
public final class PhysicsHooks {

    private PhysicsHooks() {}

    public static void onLivingDeath(LivingEntity e, DamageSource source) {
        if (!e.level().isClientSide())
            ServerRagdollSyncManager.record(e, RagdollSpawnState.motionBeforeHit(e).add(ServerRagdollHitTracker.takeHit(e)));
    }

    public static void onExplosionDetonate(Level level, Explosion explosion) {
        Vec3 c = explosion.center();
        double reach = explosion.radius() * 2.0;
        for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, new AABB(c.x, c.y, c.z, c.x, c.y, c.z).inflate(reach))) {
            // With radius 4 the reach is 8. An entity 2 blocks away gets (1 - 2/8) = 0.75 times
            // EXPLOSION_STRENGTH, and one farther than 8, possible in the box's corners, gets
            // nothing.
            double scale = (1 - e.position().distanceTo(c) / reach) * CommonConfig.EXPLOSION_STRENGTH.get();
            if (scale > 0) ServerRagdollHitTracker.put(e, ~e.getId(), e.position().subtract(c).normalize().add(0, 0.5, 0).scale(scale));
        }
    }

    public static void onServerStopped() {
        RagdollSpawnState.clear();
        ServerRagdollHitTracker.clear();
    }
}
