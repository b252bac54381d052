/*
 * Sends the server's common values to each player who has the mod, at login and whenever the
 * common config reloads. On the client, a received message is written into the same common values
 * through accept(), so the usual range checks still apply.
 */
package com.brarira.ragdollified.config;

import static com.brarira.ragdollified.config.CommonConfig.*;

import com.brarira.ragdollified.network.ModNetwork.GameplayConfigSync;
import com.brarira.ragdollified.platform.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

/** Players with the mod get the server's common values at login and after each reload. */
public final class GameplayConfigSyncEvents {

    private GameplayConfigSyncEvents() {}

    public static void onPlayerLogin(Player p) {
        // Players whose connection lacks the mod's channel are sent nothing.
        if (p instanceof ServerPlayer sp && Platform.get().hasMod(sp)) Platform.get().sendToPlayer(sp, new GameplayConfigSync(
                ENABLED.get(), LIFETIME_SECONDS.get(), EXCLUDED_ENTITIES.get(), HIT_STRENGTH.get(), EXPLOSION_STRENGTH.get()));
    }

    /** Also runs at first load, with no server. */
    public static void onCommonConfigReloaded() {
        var server = Platform.get().currentServer();
        // execute() moves the broadcast onto the server thread, where the player list is walked.
        if (server != null) server.execute(() -> server.getPlayerList().getPlayers().forEach(GameplayConfigSyncEvents::onPlayerLogin));
    }

    public static void apply(GameplayConfigSync m) {
        // A value out of range in the message falls back on this client's built-in default, not on
        // its file value.
        ENABLED.accept(m.enabled());
        LIFETIME_SECONDS.accept(m.lifetimeSeconds());
        EXCLUDED_ENTITIES.accept(m.excludedEntities());
        HIT_STRENGTH.accept(m.hitStrength());
        EXPLOSION_STRENGTH.accept(m.explosionStrength());
    }
}
