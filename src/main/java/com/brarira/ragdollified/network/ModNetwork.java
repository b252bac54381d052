package com.brarira.ragdollified.network;

import com.brarira.ragdollified.client.ClientDeathHandler;
import com.brarira.ragdollified.client.ClientTickHandler;
import com.brarira.ragdollified.config.GameplayConfigSyncEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;

/** The mod's messages, described once for every loader's network glue. */
public final class ModNetwork {

    private ModNetwork() {}

    public enum Direction { TO_CLIENT, TO_SERVER }

    /** One message type: its name (unique within the mod), class, direction, wire codec and handler. */
    public record Message<T>(String name, Class<T> type, Direction direction, BiConsumer<T, FriendlyByteBuf> encoder,
                             Function<FriendlyByteBuf, T> decoder, BiConsumer<T, PacketContext> handler) {}

    /** The common config values the server plays by, sent at login and after each reload. */
    public record GameplayConfigSync(boolean enabled, int lifetimeSeconds, List<String> excludedEntities,
                                     double hitStrength, double explosionStrength) {

        void encode(FriendlyByteBuf buf) {
            buf.writeBoolean(enabled).writeVarInt(lifetimeSeconds).writeVarInt(excludedEntities.size());
            excludedEntities.forEach(buf::writeUtf);
            buf.writeDouble(hitStrength).writeDouble(explosionStrength);
        }

        static GameplayConfigSync decode(FriendlyByteBuf buf) {
            boolean enabled = buf.readBoolean();
            int lifetime = buf.readVarInt();
            List<String> excluded = new ArrayList<>();
            for (int i = buf.readVarInt(); i > 0; i--) excluded.add(buf.readUtf());
            return new GameplayConfigSync(enabled, lifetime, excluded, buf.readDouble(), buf.readDouble());
        }
    }

    /** A ragdoll the server recorded: whose, where, facing where, and the impulse it starts with. */
    public record RagdollSync(int entityId, String entityType, Vec3 position, float yaw, Vec3 impulse) {

        void encode(FriendlyByteBuf buf) {
            buf.writeVarInt(entityId).writeUtf(entityType);
            writeVec(buf, position);
            buf.writeFloat(yaw);
            writeVec(buf, impulse);
        }

        static RagdollSync decode(FriendlyByteBuf buf) {
            return new RagdollSync(buf.readVarInt(), buf.readUtf(), readVec(buf), buf.readFloat(), readVec(buf));
        }
    }

    /** A push on ragdoll parts within {@code radius} of {@code center}; radial when {@code direction} is null. */
    public record RagdollPush(Vec3 center, double radius, double strength, @Nullable Vec3 direction) {

        void encode(FriendlyByteBuf buf) {
            writeVec(buf, center);
            buf.writeDouble(radius).writeDouble(strength).writeBoolean(direction != null);
            if (direction != null) writeVec(buf, direction);
        }

        static RagdollPush decode(FriendlyByteBuf buf) {
            return new RagdollPush(readVec(buf), buf.readDouble(), buf.readDouble(), buf.readBoolean() ? readVec(buf) : null);
        }
    }

    /** Every message, in the order both sides register them. */
    public static final List<Message<?>> MESSAGES = List.of(
            new Message<>("gameplay_config_sync", GameplayConfigSync.class, Direction.TO_CLIENT,
                    GameplayConfigSync::encode, GameplayConfigSync::decode, (msg, ctx) -> GameplayConfigSyncEvents.apply(msg)),
            new Message<>("ragdoll_sync", RagdollSync.class, Direction.TO_CLIENT,
                    RagdollSync::encode, RagdollSync::decode, (msg, ctx) -> ClientDeathHandler.onRagdollSync(msg)),
            new Message<>("ragdoll_push", RagdollPush.class, Direction.TO_CLIENT,
                    RagdollPush::encode, RagdollPush::decode, (msg, ctx) -> ClientTickHandler.onRagdollPush(msg)));

    private static void writeVec(FriendlyByteBuf buf, Vec3 v) {
        buf.writeDouble(v.x).writeDouble(v.y).writeDouble(v.z);
    }

    private static Vec3 readVec(FriendlyByteBuf buf) {
        return new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }
}
