/*
 * Tracks each projectile that joins a client level. Every client tick, it casts the projectile's
 * coming movement against ragdoll bounds. The first ragdoll hit is pushed along the flight, and
 * that projectile leaves the list, as do removed ones.
 */
package com.brarira.ragdollified.client;

import com.brarira.ragdollified.physics.*;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;

/** Lets projectiles flying on the client knock ragdolls along their flight, each once. */
public final class RagdollProjectileImpulseHandler {

    private static final List<Projectile> FLYING = new ArrayList<>();

    private RagdollProjectileImpulseHandler() {}

    public static void onEntityJoin(Entity entity) {
        if (entity instanceof Projectile projectile && entity.level().isClientSide()) FLYING.add(projectile);
    }

    public static void onClientTick() {
        // The segment is this tick's motion, and strength is half the speed, so 2 blocks per tick
        // gives 1.0. A hit returns true, which removes the projectile so it pushes only once.
        FLYING.removeIf(p -> p.isRemoved()
                || Ragdoll.pushFirstHit(p.level(), p.position(), p.position().add(p.getDeltaMovement()), p.getDeltaMovement().length() * 0.5));
    }
}
