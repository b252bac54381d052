// Stand-in.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;
import net.fabricmc.fabric.api.event.*;
public interface ClientTickEvents {
    /**
     * Fabric's EndTick listener receives the Minecraft client.
     */
    Event<java.util.function.Consumer<Object>> END_CLIENT_TICK = Event.inOrder();
}
