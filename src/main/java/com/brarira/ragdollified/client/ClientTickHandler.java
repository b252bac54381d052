package com.brarira.ragdollified.client;

import com.brarira.ragdollified.config.CommonConfig;
import com.brarira.ragdollified.network.ModNetwork;
import com.brarira.ragdollified.physics.Ragdoll;
import com.brarira.ragdollified.physics.Ragdolls;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;

/** Steps the client's ragdolls and drops them with their level. */
public final class ClientTickHandler {

    private ClientTickHandler() {}

    public static void onClientTick() {
        Ragdolls.tick();
    }

    /** Drops the level's ragdolls, and those of any level the client has left. */
    public static void onWorldUnload(Level level) {
        Level current = Minecraft.getInstance().level;
        Ragdolls.removeIf(ragdoll -> ragdoll.level == level || ragdoll.level != current);
    }

    /** Drops every ragdoll and goes back to this client's own common config, which the server's values replaced. */
    public static void onLogout() {
        Ragdolls.removeIf(ragdoll -> true);
        CommonConfig.SPEC.reload();
    }

    public static void onRagdollPush(ModNetwork.RagdollPush message) {
        Level level = Minecraft.getInstance().level;
        for (Ragdoll ragdoll : Ragdolls.all()) {
            if (ragdoll.level == level) ragdoll.push(message.center(), message.radius(), message.strength(), message.direction());
        }
    }
}
