// Stand-in.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;
import net.fabricmc.fabric.api.event.*;
public interface ClientLifecycleEvents {
    /**
     * Fabric's ClientStarted listener receives the Minecraft client, not an Object.
     */
    Event<java.util.function.Consumer<Object>> CLIENT_STARTED = Event.inOrder();
}
