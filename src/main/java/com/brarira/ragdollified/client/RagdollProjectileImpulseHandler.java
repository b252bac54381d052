package com.brarira.ragdollified.client;

import com.brarira.ragdollified.physics.Ragdoll;
import com.brarira.ragdollified.physics.Ragdolls;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;

/** Lets projectiles flying on the client knock ragdolls along their flight, each once. */
public final class RagdollProjectileImpulseHandler {

    private static final List<Projectile> FLYING = new ArrayList<>();

    private RagdollProjectileImpulseHandler() {}

    public static void onEntityJoin(Entity entity) {
        if (entity instanceof Projectile projectile && entity.level().isClientSide()) FLYING.add(projectile);
    }

    public static void onClientTick() {
        FLYING.removeIf(projectile -> projectile.isRemoved() || pushed(projectile));
    }

    /** Whether this tick's flight reaches a ragdoll body; if so, that ragdoll is pushed where it was hit. */
    private static boolean pushed(Projectile projectile) {
        Vec3 from = projectile.position(), motion = projectile.getDeltaMovement();
        for (Ragdoll ragdoll : Ragdolls.all()) {
            if (ragdoll.level != projectile.level()) continue;
            for (Ragdoll.Body body : ragdoll.bodies) {
                Optional<Vec3> hit = ragdoll.bounds(body).clip(from, from.add(motion));
                if (hit.isPresent()) {
                    ragdoll.push(hit.get(), 1.0, motion.length() * 0.5, motion);
                    return true;
                }
            }
        }
        return false;
    }
}
