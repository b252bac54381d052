package com.brarira.ragdollified;

import com.brarira.ragdollified.config.CommonConfig;
import com.brarira.ragdollified.server.ServerRagdollSyncManager;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Server side: a death becomes a ragdoll, thrown by its motion, last hit and blast. */
public final class PhysicsHooks {

    private PhysicsHooks() {}

    public static void onLivingDeath(LivingEntity e, DamageSource source) {
        if (!e.level().isClientSide())
            ServerRagdollSyncManager.record(e, RagdollSpawnState.motionBeforeHit(e).add(ServerRagdollHitTracker.takeHit(e)));
    }

    /** Vanilla's reach (twice the radius): outward and up, weaker further out. */
    public static void onExplosionDetonate(Level level, Explosion explosion) {
        Vec3 c = explosion.center();
        double reach = explosion.radius() * 2.0;
        for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, new AABB(c.x, c.y, c.z, c.x, c.y, c.z).inflate(reach))) {
            double scale = (1 - e.position().distanceTo(c) / reach) * CommonConfig.EXPLOSION_STRENGTH.get();
            if (scale > 0) ServerRagdollHitTracker.put(e, ~e.getId(), e.position().subtract(c).normalize().add(0, 0.5, 0).scale(scale));
        }
    }

    public static void onServerStopped() {
        RagdollSpawnState.clear();
        ServerRagdollHitTracker.clear();
    }
}
