// Stand-in.
package net.fabricmc.fabric.api.networking.v1;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.*;
import net.minecraft.server.network.*;
public interface ServerPlayConnectionEvents {
    Event<Join> JOIN = Event.inOrder();
    Event<java.util.function.BiConsumer<ServerGamePacketListenerImpl, MinecraftServer>> DISCONNECT = Event.inOrder();
    interface Join { void onPlayReady(ServerGamePacketListenerImpl handler, Object sender, MinecraftServer server); }
}
