/*
 * Describes the three client-bound messages once, each as a Message with name, class, direction,
 * encoder, decoder and handler, so every loader's network code can register them all from
 * MESSAGES. Each payload record writes its fields in a fixed order, and its decoder reads them
 * back in that same order. The handlers pass decoded records to the config sync, the client death
 * handler or the client tick handler.
 */
package com.brarira.ragdollified.network;

import com.brarira.ragdollified.client.*;
import com.brarira.ragdollified.config.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.network.*;
import net.minecraft.world.phys.*;

/** The mod's messages, described once for every loader's network glue. */
public final class ModNetwork {

    private ModNetwork() {}

    public enum Direction { TO_CLIENT, TO_SERVER }

    /** A message type: its name (unique in the mod), class, direction, codec and handler. */
    public record Message<T>(String name, Class<T> type, Direction direction, BiConsumer<T, FriendlyByteBuf> encoder,
                             Function<FriendlyByteBuf, T> decoder, BiConsumer<T, PacketContext> handler) {}

    /** The common config values the server plays by. */
    public record GameplayConfigSync(boolean enabled, int lifetimeSeconds, List<String> excludedEntities,
                                     double hitStrength, double explosionStrength) {

        void encode(FriendlyByteBuf buf) {
            // Writes enabled, the lifetime, the list size, each entry, then the two strengths;
            // decode must match this order.
            buf.writeBoolean(enabled).writeVarInt(lifetimeSeconds).writeVarInt(excludedEntities.size());
            excludedEntities.forEach(buf::writeUtf);
            buf.writeDouble(hitStrength).writeDouble(explosionStrength);
        }

        static GameplayConfigSync decode(FriendlyByteBuf buf) {
            // Arguments are evaluated left to right, and the method reference reads nothing until
            // toList(). So the boolean, the lifetime and the list length come off the buffer
            // first, then exactly that many strings (a size of 2 reads two), then the two doubles.
            return new GameplayConfigSync(buf.readBoolean(), buf.readVarInt(),
                    Stream.generate(buf::readUtf).limit(buf.readVarInt()).toList(), buf.readDouble(), buf.readDouble());
        }
    }

    /** A ragdoll the server recorded, with the impulse it starts with. */
    public record RagdollSync(int entityId, String entityType, Vec3 position, float yaw, Vec3 impulse) {

        void encode(FriendlyByteBuf buf) {
            // Writes id, type, position, yaw and impulse, in the order decode reads them.
            buf.writeVarInt(entityId).writeUtf(entityType);
            writeVec(buf, position);
            buf.writeFloat(yaw);
            writeVec(buf, impulse);
        }

        static RagdollSync decode(FriendlyByteBuf buf) {
            return new RagdollSync(buf.readVarInt(), buf.readUtf(), readVec(buf), buf.readFloat(), readVec(buf));
        }
    }

    /** A push on ragdoll parts near {@code center}; radial when {@code direction} is null. */
    public record RagdollPush(Vec3 center, double radius, double strength, Vec3 direction) {

        void encode(FriendlyByteBuf buf) {
            writeVec(buf, center);
            // A boolean records whether a direction follows, so a null direction arrives as null
            // and the push stays radial.
            buf.writeDouble(radius).writeDouble(strength).writeBoolean(direction != null);
            if (direction != null) writeVec(buf, direction);
        }

        static RagdollPush decode(FriendlyByteBuf buf) {
            return new RagdollPush(readVec(buf), buf.readDouble(), buf.readDouble(), buf.readBoolean() ? readVec(buf) : null);
        }
    }

    /**
     * Handlers receive the decoded record; none of the three reads the context.
     */
    public static final List<Message<?>> MESSAGES = List.of(
            new Message<>("gameplay_config_sync", GameplayConfigSync.class, Direction.TO_CLIENT,
                    GameplayConfigSync::encode, GameplayConfigSync::decode, (msg, ctx) -> GameplayConfigSyncEvents.apply(msg)),
            new Message<>("ragdoll_sync", RagdollSync.class, Direction.TO_CLIENT,
                    RagdollSync::encode, RagdollSync::decode, (msg, ctx) -> ClientDeathHandler.onRagdollSync(msg)),
            new Message<>("ragdoll_push", RagdollPush.class, Direction.TO_CLIENT,
                    RagdollPush::encode, RagdollPush::decode, (msg, ctx) -> ClientTickHandler.onRagdollPush(msg)));

    /**
     * Writes x, y, z as three doubles; readVec reads them back in the same order.
     */
    private static void writeVec(FriendlyByteBuf buf, Vec3 v) { buf.writeDouble(v.x).writeDouble(v.y).writeDouble(v.z); }

    private static Vec3 readVec(FriendlyByteBuf buf) { return new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()); }
}
