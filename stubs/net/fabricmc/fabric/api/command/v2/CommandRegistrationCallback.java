// Stand-in.
package net.fabricmc.fabric.api.command.v2;
import net.fabricmc.fabric.api.event.*;
public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = Event.inOrder();
    /**
     * Fabric passes a CommandBuildContext and CommandSelection here.
     */
    void register(com.mojang.brigadier.CommandDispatcher<net.minecraft.commands.CommandSourceStack> dispatcher, Object registryAccess, Object environment);
}
