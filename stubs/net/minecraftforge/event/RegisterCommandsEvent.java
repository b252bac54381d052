// Stand-in for Forge's RegisterCommandsEvent.
package net.minecraftforge.event;
import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
public class RegisterCommandsEvent extends net.minecraftforge.eventbus.api.Event {
    CommandDispatcher<CommandSourceStack> d;
    public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> d) { this.d = d; }
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return d; }
}
