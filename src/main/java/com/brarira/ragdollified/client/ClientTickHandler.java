package com.brarira.ragdollified.client;

import com.brarira.ragdollified.config.*;
import com.brarira.ragdollified.network.*;
import com.brarira.ragdollified.physics.*;
import net.minecraft.client.*;
import net.minecraft.world.level.*;

/** Steps the client's ragdolls and drops them with their level. */
public final class ClientTickHandler {

    private ClientTickHandler() {}
    public static void onClientTick() { Ragdoll.tick(); }

    public static void onWorldUnload(Level level) {
        Level current = Minecraft.getInstance().level;
        // Also drops ragdolls not in the client's current level; with no current level, every
        // ragdoll with a level goes.
        Ragdoll.all().removeIf(ragdoll -> ragdoll.level == level || ragdoll.level != current);
    }

    /** Back to this client's own common config, which the server's values replaced. */
    public static void onLogout() {
        Ragdoll.all().clear();
        // Re-reads this client's file and runs its listeners, replacing the synced values.
        CommonConfig.SPEC.reload();
    }

    public static void onRagdollPush(ModNetwork.RagdollPush message) {
        Level level = Minecraft.getInstance().level;
        for (Ragdoll ragdoll : Ragdoll.all()) {
            // Only ragdolls in the client's current level are pushed.
            if (ragdoll.level == level) ragdoll.push(message.center(), message.radius(), message.strength(), message.direction());
        }
    }
}
