/*
 * Declares the gameplay spec: enabled, lifetimeSeconds and excludedEntities in the ragdolls
 * section, and the hit and explosion strengths in forces. Callers read them through get(), so a
 * synced value accepted into them stands in for the local one until the spec is reloaded.
 */
package com.brarira.ragdollified.config;

import java.util.*;

/** Gameplay values, read by the server and synced to clients that have the mod. */
public final class CommonConfig {

    public static final ConfigSpec SPEC = new ConfigSpec();

    static { SPEC.section("ragdolls", "Which deaths leave a ragdoll, and for how long."); }

    public static final ConfigSpec.BooleanValue ENABLED = new ConfigSpec.BooleanValue(SPEC, "enabled", true, "Whether dying entities become ragdolls.");
    public static final ConfigSpec.IntValue LIFETIME_SECONDS = new ConfigSpec.IntValue(SPEC, "lifetimeSeconds", 30, 1, 3600,
            "How long a ragdoll stays, in seconds.");
    /**
     * Each entry must be a String containing a colon; a single bad entry makes the whole list fall
     * back to its default.
     */
    public static final ConfigSpec.ListValue EXCLUDED_ENTITIES = new ConfigSpec.ListValue(SPEC, "excludedEntities",
            List.of("minecraft:ender_dragon"), o -> o instanceof String s && s.contains(":"),
            "Entity type ids that never become ragdolls, such as minecraft:player.");

    static { SPEC.section("forces", "How hard ragdolls are thrown."); }

    /**
     * Placed after the forces section block, so it takes that section when built.
     */
    public static final ConfigSpec.DoubleValue HIT_STRENGTH = new ConfigSpec.DoubleValue(SPEC, "hitStrength", 1.0, 0.0, 10.0,
            "Scale of the killing hit's push.");
    public static final ConfigSpec.DoubleValue EXPLOSION_STRENGTH = new ConfigSpec.DoubleValue(SPEC, "explosionStrength", 1.0, 0.0, 10.0,
            "Scale of the push of explosions.");
    private CommonConfig() {}

    /**
     * An exact string match against the current list; by default only minecraft:ender_dragon
     * matches.
     */
    public static boolean isExcluded(String entityTypeId) { return EXCLUDED_ENTITIES.get().contains(entityTypeId); }
}
