package com.brarira.ragdollified.api;

import static com.brarira.ragdollified.config.CommonConfig.*;

import net.minecraft.world.entity.player.*;

/** What a player whose body is a ragdoll may not do; the loaders cancel it. */
public final class PlayerControls {

    private PlayerControls() {}
    public static boolean blocksUse(Player p) { return hidesHands(p); }
    public static boolean blocksAttack(Player p) { return hidesHands(p); }

    public static boolean hidesHands(Player p) {
        // True only for a dead or dying player while the mod is on and players are not excluded.
        // Null gives false.
        return p != null && p.isDeadOrDying() && ENABLED.get() && !isExcluded("minecraft:player");
    }
}
