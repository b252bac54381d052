/*
 * Declares the client-only spec: maxRagdolls, from 1 to 512 with a default of 32, in the ragdolls
 * section, and debugShapes in the debug section.
 */
package com.brarira.ragdollified.config;

/** Values of this client only; never synced. */
public final class ClientConfig {

    public static final ConfigSpec SPEC = new ConfigSpec();

    static { SPEC.section("ragdolls", "How many ragdolls this client keeps."); }

    /**
     * Static initialisers run in textual order, so this value is built after the ragdolls section
     * call and lands in that section.
     */
    public static final ConfigSpec.IntValue MAX_RAGDOLLS = new ConfigSpec.IntValue(SPEC, "maxRagdolls", 32, 1, 512,
            "Past this many, the oldest ragdoll goes.");

    static { SPEC.section("debug", "Aids for looking at the physics."); }

    public static final ConfigSpec.BooleanValue DEBUG_SHAPES = new ConfigSpec.BooleanValue(SPEC, "debugShapes", false,
            "Draw line boxes around ragdoll bodies.");
    private ClientConfig() {}
}
