// Stand-in.
package net.fabricmc.fabric.api.client.command.v2;
import net.fabricmc.fabric.api.event.*;
public interface ClientCommandRegistrationCallback {
    Event<ClientCommandRegistrationCallback> EVENT = Event.inOrder();
    /**
     * registryAccess is an Object; Fabric passes a CommandBuildContext.
     */
    void register(com.mojang.brigadier.CommandDispatcher<FabricClientCommandSource> dispatcher, Object registryAccess);
}
