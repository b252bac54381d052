// Stand-in.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;
import net.fabricmc.fabric.api.event.*;
public interface ClientEntityEvents {
    /**
     * Fabric's Load listener gets a ClientLevel, not an Object.
     */
    Event<java.util.function.BiConsumer<net.minecraft.world.entity.Entity, Object>> ENTITY_LOAD = Event.inOrder();
}
