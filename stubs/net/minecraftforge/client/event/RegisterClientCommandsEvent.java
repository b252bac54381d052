// Stand-in.
package net.minecraftforge.client.event;
import com.mojang.brigadier.*;
import net.minecraft.commands.*;
public class RegisterClientCommandsEvent extends net.minecraftforge.eventbus.api.Event {
    CommandDispatcher<CommandSourceStack> d;
    public RegisterClientCommandsEvent(CommandDispatcher<CommandSourceStack> d) { this.d = d; }
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return d; }
}
