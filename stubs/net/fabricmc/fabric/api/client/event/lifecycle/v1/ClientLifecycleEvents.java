// Stand-in for Fabric's ClientLifecycleEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;

public interface ClientLifecycleEvents {
    Event<java.util.function.Consumer<Object>> CLIENT_STARTED = Event.inOrder();
}
