// Stand-in for Fabric's ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;

public interface ServerTickEvents {
    Event<java.util.function.Consumer<net.minecraft.server.MinecraftServer>> END_SERVER_TICK = Event.inOrder();
}
