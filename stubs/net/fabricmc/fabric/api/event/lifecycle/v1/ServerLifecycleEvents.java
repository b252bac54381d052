// Stand-in.
package net.fabricmc.fabric.api.event.lifecycle.v1;
import java.util.function.*;
import net.fabricmc.fabric.api.event.*;
public interface ServerLifecycleEvents {
    Event<Consumer<net.minecraft.server.MinecraftServer>> SERVER_STARTING = Event.inOrder(), SERVER_STOPPED = Event.inOrder();
}
