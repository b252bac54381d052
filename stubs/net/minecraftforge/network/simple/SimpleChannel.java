// Stand-in.
package net.minecraftforge.network.simple;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;
public class SimpleChannel {
    ResourceLocation name; Map<Class<?>, BiConsumer<Object, ServerPlayer>> kinds = new HashMap<>();
    public SimpleChannel(ResourceLocation n) { name = n; }
    /**
     * Ignores id and direction, unlike Forge, which uses the id to tell messages apart on the
     * wire.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> t, int id, NetworkDirection... d) { return new MessageBuilder<>(t); }
    public boolean isRemotePresent(Connection c) { return c.remoteChannels.contains(name); }
    /** Only this JVM's client, with the channel, receives. */
    public void send(PacketDistributor.PacketTarget t, Object m) { local(p -> t.test().test(p) && isRemotePresent(p.connection.connection), m, false); }
    public void sendToServer(Object m) { local(p -> true, m, true); }
    void local(Predicate<ServerPlayer> to, Object m, boolean up) {
        var s = net.minecraftforge.server.ServerLifecycleHooks.getCurrentServer();
        // The handler runs at once on the calling thread, unlike Forge's consumerMainThread, which
        // queues it on the main thread; send passes a null sender, sendToServer passes the local
        // player.
        if (s != null) s.getPlayerList().getPlayers().stream().filter(p -> p.connection.connection.local && to.test(p)).findFirst().ifPresent(p -> kinds.get(m.getClass()).accept(m, up ? p : null));
    }
    public class MessageBuilder<M> {
        Class<M> t; BiConsumer<M, FriendlyByteBuf> enc; Function<FriendlyByteBuf, M> dec; BiConsumer<M, Supplier<NetworkEvent.Context>> h;
        MessageBuilder(Class<M> t) { this.t = t; }
        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> e) { enc = e; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> d) { dec = d; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> c) { h = c; return this; }
        public void add() { kinds.put(t, (m, p) -> { var b = new FriendlyByteBuf(io.netty.buffer.Unpooled.buffer()); enc.accept(t.cast(m), b); h.accept(dec.apply(b), () -> new NetworkEvent.Context(p)); }); }
    }
}
