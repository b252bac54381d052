// Stand-in.
package net.fabricmc.fabric.api.client.networking.v1;
import net.fabricmc.fabric.api.event.*;
public interface ClientPlayConnectionEvents {
    /**
     * Fabric types the first argument as ClientPacketListener.
     */
    Event<java.util.function.BiConsumer<Object, net.minecraft.client.Minecraft>> DISCONNECT = Event.inOrder();
}
