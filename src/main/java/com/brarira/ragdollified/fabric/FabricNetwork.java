/*
 * Registers mod messages with Fabric networking and maps each message class to its channel id and
 * codec. register builds each id from the mod id and the message name, records it by class, and
 * depending on direction installs a server receiver or hands the message to the client receiver
 * setup. Senders then call id and encode, which look the message up by its runtime class and throw
 * for classes never registered. clientboundOf and serverboundOf return the first id seen for a mod
 * in each direction, or null if there is none.
 */
package com.brarira.ragdollified.fabric;

import com.brarira.ragdollified.network.ModNetwork;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

final class FabricNetwork {

    private record Registered(ResourceLocation id, ModNetwork.Message<?> message) {}

    /**
     * Keyed by exact runtime class, so registering the same class again replaces the earlier id
     * and codec.
     */
    private static final Map<Class<?>, Registered> BY_TYPE = new ConcurrentHashMap<>();
    private static final Map<String, ResourceLocation> CLIENTBOUND_BY_MOD = new ConcurrentHashMap<>();
    private static final Map<String, ResourceLocation> SERVERBOUND_BY_MOD = new ConcurrentHashMap<>();

    private FabricNetwork() {}

    /**
     * A direction that is neither TO_SERVER nor TO_CLIENT passes both checks below and is treated
     * as going both ways; client decides whether client receivers are set up at all.
     */
    static void register(String modId, List<ModNetwork.Message<?>> messages, boolean client) {
        for (ModNetwork.Message<?> message : messages) {
            ResourceLocation id = new ResourceLocation(modId, message.name());
            BY_TYPE.put(message.type(), new Registered(id, message));
            // Only the first message id per direction is remembered for each mod.
            if (message.direction() != ModNetwork.Direction.TO_SERVER) {
                CLIENTBOUND_BY_MOD.putIfAbsent(modId, id);
            }
            if (message.direction() != ModNetwork.Direction.TO_CLIENT) {
                SERVERBOUND_BY_MOD.putIfAbsent(modId, id);
            }
            if (message.direction() != ModNetwork.Direction.TO_CLIENT) {
                registerServer(id, message);
            }
            if (client && message.direction() != ModNetwork.Direction.TO_SERVER) {
                RagdollifiedFabricClient.registerReceiver(id, message);
            }
        }
    }

    private static <T> void registerServer(ResourceLocation id, ModNetwork.Message<T> message) {
        // Decoding happens in the receiver callback, and the handler is queued onto the server
        // thread with the sending player supplied through a lambda.
        ServerPlayNetworking.registerGlobalReceiver(id, (server, player, handler, buf, sender) -> {
            T decoded = message.decoder().apply(buf);
            server.execute(() -> message.handler().accept(decoded, () -> player));
        });
    }

    static ResourceLocation id(Object message) {
        return registered(message).id();
    }

    static ResourceLocation clientboundOf(String modId) {
        return CLIENTBOUND_BY_MOD.get(modId);
    }

    static ResourceLocation serverboundOf(String modId) {
        return SERVERBOUND_BY_MOD.get(modId);
    }

    static FriendlyByteBuf encode(Object message) {
        FriendlyByteBuf buf = PacketByteBufs.create();
        encode(registered(message).message(), message, buf);
        return buf;
    }

    @SuppressWarnings("unchecked")
    private static <T> void encode(ModNetwork.Message<T> type, Object message, FriendlyByteBuf buf) {
        type.encoder().accept((T) message, buf);
    }

    private static Registered registered(Object message) {
        // Uses getClass, so an instance of a subclass of a registered type is not found and is
        // rejected.
        Registered registered = BY_TYPE.get(message.getClass());
        if (registered == null) {
            throw new IllegalArgumentException("Not a registered message: " + message.getClass());
        }
        return registered;
    }
}
