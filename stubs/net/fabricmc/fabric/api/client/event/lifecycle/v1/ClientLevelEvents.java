// Stand-in.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;
import net.fabricmc.fabric.api.event.*;
public interface ClientLevelEvents {
    Event<java.util.function.BiConsumer<Object, net.minecraft.client.multiplayer.ClientLevel>> AFTER_CLIENT_LEVEL_CHANGE = Event.inOrder();
}
