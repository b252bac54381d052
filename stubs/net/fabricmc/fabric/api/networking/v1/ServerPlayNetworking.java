// Stand-in.
package net.fabricmc.fabric.api.networking.v1;
import java.util.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
public interface ServerPlayNetworking {
    Map<ResourceLocation, Handler> RECEIVERS = new HashMap<>();
    interface Handler { void receive(net.minecraft.server.MinecraftServer server, ServerPlayer player, Object handler, FriendlyByteBuf buf, Object sender); }
    static void registerGlobalReceiver(ResourceLocation id, Handler h) { RECEIVERS.put(id, h); }
    static boolean canSend(ServerPlayer p, ResourceLocation id) { return p.connection.connection.remoteChannels.contains(id); }
    /** Only the local client gets it. */
    static void send(ServerPlayer p, ResourceLocation id, FriendlyByteBuf b) {
        var h = net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.RECEIVERS.get(id);
        var mc = net.minecraft.client.Minecraft.getInstance();
        // Runs the client handler at once on the calling thread, while Fabric sends the packet
        // over the connection.
        if (p.connection.connection.local && canSend(p, id) && h != null) h.receive(mc, mc.getConnection(), b.copy(), null);
    }
}
