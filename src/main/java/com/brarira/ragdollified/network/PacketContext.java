package com.brarira.ragdollified.network;

import net.minecraft.world.entity.player.*;

/** What a message handler learns of where the message came from. */
@FunctionalInterface
public interface PacketContext {
    /** The sending player on the server; on the client, the client's own player (may be null). */
    Player player();
}
