package com.brarira.ragdollified.physics;

import com.brarira.ragdollified.config.ClientConfig;
import com.brarira.ragdollified.config.CommonConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The client's ragdolls, oldest first: capped at {@code maxRagdolls}, expired after {@code lifetimeSeconds}. */
public final class Ragdolls {

    private static final List<Ragdoll> ALL = new ArrayList<>();

    private Ragdolls() {}

    public static List<Ragdoll> all() {
        return ALL;
    }

    public static void add(Ragdoll ragdoll) {
        ALL.add(ragdoll);
        while (ALL.size() > ClientConfig.MAX_RAGDOLLS.get()) ALL.remove(0);
    }

    public static Ragdoll byEntityId(int entityId) {
        return ALL.stream().filter(r -> r.entityId == entityId).findFirst().orElse(null);
    }

    /** Steps each ragdoll once and drops those past their lifetime. */
    public static void tick() {
        ALL.removeIf(r -> r.age() >= CommonConfig.LIFETIME_SECONDS.get() * 20);
        ALL.forEach(Ragdoll::step);
    }

    public static void removeIf(Predicate<Ragdoll> filter) {
        ALL.removeIf(filter);
    }
}
