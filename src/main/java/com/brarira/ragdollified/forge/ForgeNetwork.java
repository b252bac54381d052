package com.brarira.ragdollified.forge;

import com.brarira.ragdollified.network.ModNetwork;
import com.brarira.ragdollified.network.PacketContext;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/** Owns every Forge {@link SimpleChannel}; callers send through the platform, never a channel directly. */
final class ForgeNetwork {
    /** Our own main channel. {@code optional=true}: peers without the mod are not disconnected. */
    static final SimpleChannel CHANNEL = channel("ragdollified", "14", true);

    /** Channels by mod id. */
    private static final Map<String, SimpleChannel> BY_MOD = new ConcurrentHashMap<>();
    /** Each channel's message classes, for channel lookup by concrete message type. */
    private static final Map<Class<?>, SimpleChannel> BY_TYPE = new ConcurrentHashMap<>();

    private ForgeNetwork() {}

    /** Builds a channel. Pass {@code optional=true} when peers without the channel may still connect. */
    private static SimpleChannel channel(String modId, String protocolVersion, boolean optional) {
        // Every channel is named "<modId>:main", so each mod id can have only one channel.
        return NetworkRegistry.newSimpleChannel(
            new ResourceLocation(modId, "main"), () -> protocolVersion,
            // Client and server acceptance checks use the same rule.
            version -> optional ? acceptsVersion(protocolVersion, version)
                : protocolVersion.equals(version),
            version -> optional ? acceptsVersion(protocolVersion, version)
                : protocolVersion.equals(version));
    }

    /** Optional checks receive Forge's query values too, and those must not disconnect a vanilla peer. */
    private static boolean acceptsVersion(String protocolVersion, String version) {
        // An exact version match is always accepted; the absent and vanilla markers are accepted
        // only for optional channels.
        return protocolVersion.equals(version)
            || NetworkRegistry.ABSENT.equals(version)
            || NetworkRegistry.ACCEPTVANILLA.equals(version);
    }

    /** Registers our own messages on our own channel. */
    static void registerCore() {
        register("ragdollified", CHANNEL, ModNetwork.MESSAGES);
    }

    /** Registers another mod's messages on a new channel under that mod's id, with the same version checks as {@link #channel}. */
    static void register(String modId, String protocolVersion, boolean optional, List<ModNetwork.Message<?>> messages) {
        register(modId, channel(modId, protocolVersion, optional), messages);
    }

    /** Records a channel for lookup by mod id or message type, and registers its messages with sequential ids. */
    private static void register(String modId, SimpleChannel channel, List<ModNetwork.Message<?>> messages) {
        // A second registration for the same mod id replaces the stored channel.
        BY_MOD.put(modId, channel);
        // Ids start at 0 on each channel, so both sides must register messages in the same list
        // order.
        int id = 0;
        for (ModNetwork.Message<?> message : messages) {
            register(channel, id++, message);
            BY_TYPE.put(message.type(), channel);
        }
    }

    /** The channel a registered message travels on. */
    static SimpleChannel channelFor(Object message) {
        // Lookup is by exact class; a subclass of a registered message type is not found.
        SimpleChannel channel = BY_TYPE.get(message.getClass());
        if (channel == null) throw new IllegalArgumentException("Not a registered message: " + message.getClass());
        return channel;
    }

    /** The channel a mod's messages travel on, for presence checks. */
    static SimpleChannel channelOf(String modId) {
        SimpleChannel channel = BY_MOD.get(modId);
        if (channel == null) throw new IllegalArgumentException("No messages registered for " + modId);
        return channel;
    }

    /** Registers one message with the network direction matching its declared direction; the handler runs on the main
     * thread and gets the sender through its {@link PacketContext}. */
    private static <T> void register(SimpleChannel channel, int id, ModNetwork.Message<T> message) {
        // A message with neither declared direction is registered without a direction, so it may
        // be sent either way.
        SimpleChannel.MessageBuilder<T> builder = message.direction() == ModNetwork.Direction.TO_CLIENT
            ? channel.messageBuilder(message.type(), id, NetworkDirection.PLAY_TO_CLIENT)
            : message.direction() == ModNetwork.Direction.TO_SERVER
                ? channel.messageBuilder(message.type(), id, NetworkDirection.PLAY_TO_SERVER)
                : channel.messageBuilder(message.type(), id);
        builder
            .encoder(message.encoder())
            .decoder(message.decoder())
            .consumerMainThread((msg, context) -> message.handler().accept(msg, () -> context.get().getSender()))
            .add();
    }
}
