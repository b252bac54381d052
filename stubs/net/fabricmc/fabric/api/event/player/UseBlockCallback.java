// Stand-in for Fabric's UseBlockCallback.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionResult;

public interface UseBlockCallback {
    Event<UseBlockCallback> EVENT = Event.inOrder();
    InteractionResult interact(net.minecraft.world.entity.player.Player player, Object level, Object hand, Object hit);
}
