/*
 * Stores one directed impulse per entity for its latest hit and one for its latest blast, each
 * stamped with a counter that onServerTick advances. Entries older than 40 ticks are dropped.
 * takeHit removes both entries and returns their sum for the death path.
 */
package com.brarira.ragdollified;

import com.brarira.ragdollified.config.*;
import java.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;

/** Each living entity's last hit and blast on the server, kept 40 ticks for its ragdoll. */
public final class ServerRagdollHitTracker {

    /** A hit by entity id, a blast by ~id. */
    private static final Map<Integer, Hit> HITS = new HashMap<>();
    private static long tick;
    private ServerRagdollHitTracker() {}
    private record Hit(Vec3 impulse, long tick) {}
    public record GunHit(LivingEntity entity, Vec3 impulse) {}

    public static void onLivingHurt(LivingEntity e, DamageSource source, float damage) {
        Vec3 from = source.getSourcePosition();
        if (from == null && source.getEntity() != null) from = source.getEntity().position();
        // Aims from the damage source's position, else from the attacker's; damage with neither
        // records nothing.
        if (from != null) put(e, e.getId(), impulse(e, from, damage));
    }

    public static void onTaczHurtPre(Object event) {
        GunHit hit = readGunHit(event);
        if (hit != null) put(hit.entity, hit.entity.getId(), hit.impulse);
    }

    /** Reads the gun mod's hurt event by reflection (the mod is optional); null if it cannot. */
    public static GunHit readGunHit(Object event) {
        try {
            Class<?> t = event.getClass();
            // A getter that returns the wrong type gives null without a log entry. A missing
            // getter is logged at debug level and also gives null.
            if (t.getMethod("getHurtEntity").invoke(event) instanceof LivingEntity e
                    && t.getMethod("getAttacker").invoke(event) instanceof Entity a
                    && t.getMethod("getBaseAmount").invoke(event) instanceof Number n)
                return new GunHit(e, impulse(e, a.position(), n.floatValue()));
        } catch (ReflectiveOperationException x) {
            Ragdollified.LOGGER.debug("Cannot read the gun mod's hurt event", x);
        }
        return null;
    }

    public static Vec3 impulse(LivingEntity e, Vec3 from, float damage) {
        // Points from the source to the entity, with length damage × HIT_STRENGTH × 0.05; for
        // example, 6 damage at strength 1 gives 0.3.
        return e.position().subtract(from).normalize().scale(damage * CommonConfig.HIT_STRENGTH.get() * 0.05);
    }

    static void put(LivingEntity e, int key, Vec3 impulse) {
        if (!e.level().isClientSide()) HITS.put(key, new Hit(impulse, tick));
    }

    public static void onServerTick() {
        tick++;
        // A hit put at tick 10 survives through tick 50 and is removed once the counter reaches
        // 51.
        HITS.values().removeIf(hit -> tick - hit.tick > 40);
    }

    public static Vec3 takeHit(LivingEntity e) { return take(e.getId()).add(take(~e.getId())); }

    private static Vec3 take(int key) {
        Hit hit = HITS.remove(key);
        return hit != null ? hit.impulse : Vec3.ZERO;
    }

    public static void clear() { HITS.clear(); }
}
