package com.brarira.ragdollified.config;

import java.util.List;

/** Gameplay values, read by the server and synced to clients that have the mod. */
public final class CommonConfig {

    public static final ConfigSpec SPEC = new ConfigSpec();

    static {
        SPEC.section("ragdolls", "Which deaths leave a ragdoll, and for how long.");
    }

    public static final ConfigSpec.BooleanValue ENABLED = SPEC.define("enabled", true,
            "Whether dying entities become ragdolls.");
    public static final ConfigSpec.IntValue LIFETIME_SECONDS = SPEC.defineInRange("lifetimeSeconds", 30, 1, 3600,
            "How long a ragdoll stays, in seconds.");
    public static final ConfigSpec.ListValue EXCLUDED_ENTITIES = SPEC.defineList("excludedEntities",
            List.of("minecraft:ender_dragon"), o -> o instanceof String s && s.contains(":"),
            "Entity type ids that never become ragdolls, such as minecraft:player.");

    static {
        SPEC.section("forces", "How hard ragdolls are thrown.");
    }

    public static final ConfigSpec.DoubleValue HIT_STRENGTH = SPEC.defineInRange("hitStrength", 1.0, 0.0, 10.0,
            "Scale of the killing hit's push.");
    public static final ConfigSpec.DoubleValue EXPLOSION_STRENGTH = SPEC.defineInRange("explosionStrength", 1.0, 0.0, 10.0,
            "Scale of the push of explosions.");

    private CommonConfig() {}

    /** True when an entity type id is listed in {@code excludedEntities}. */
    public static boolean isExcluded(String entityTypeId) {
        return EXCLUDED_ENTITIES.get().contains(entityTypeId);
    }
}
