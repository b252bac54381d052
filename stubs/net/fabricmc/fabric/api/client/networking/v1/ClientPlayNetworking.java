// Stand-in.
package net.fabricmc.fabric.api.client.networking.v1;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
public interface ClientPlayNetworking {
    java.util.Map<ResourceLocation, Handler> RECEIVERS = new java.util.HashMap<>();
    interface Handler { void receive(Minecraft client, Object handler, FriendlyByteBuf buf, Object sender); }
    /**
     * Overwrites; Fabric's returns false if already registered.
     */
    static void registerGlobalReceiver(ResourceLocation id, Handler h) { RECEIVERS.put(id, h); }
    static boolean canSend(ResourceLocation id) { var c = Minecraft.getInstance().getConnection(); return c != null && c.getConnection().remoteChannels.contains(id); }
    static void send(ResourceLocation id, FriendlyByteBuf buf) {
        var s = Minecraft.getInstance().getSingleplayerServer();
        var h = net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.RECEIVERS.get(id);
        // Calls server receivers directly; Fabric sends a packet.
        if (canSend(id) && s != null && h != null) for (var p : s.getPlayerList().getPlayers()) if (p.connection.connection.local) h.receive(s, p, p.connection, buf.copy(), null);
    }
}
