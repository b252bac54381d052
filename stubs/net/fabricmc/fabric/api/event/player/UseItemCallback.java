// Stand-in.
package net.fabricmc.fabric.api.event.player;
import net.fabricmc.fabric.api.event.*;
public interface UseItemCallback {
    Event<UseItemCallback> EVENT = Event.inOrder();
    net.minecraft.world.InteractionResult interact(net.minecraft.world.entity.player.Player player, Object level, Object hand);
}
