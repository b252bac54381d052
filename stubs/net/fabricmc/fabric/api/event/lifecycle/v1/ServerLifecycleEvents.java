// Stand-in for Fabric's ServerLifecycleEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import java.util.function.Consumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public interface ServerLifecycleEvents {
    Event<Consumer<MinecraftServer>> SERVER_STARTING = Event.inOrder(), SERVER_STOPPED = Event.inOrder();
}
