// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, and what it is told. Not the real class.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final Vec3 position;
    private final int permissionLevel;
    private final Consumer<Component> output;

    public CommandSourceStack(Vec3 position, int permissionLevel, Consumer<Component> output) {
        this.position = position;
        this.permissionLevel = permissionLevel;
        this.output = output;
    }

    public Vec3 getPosition() { return position; }

    public boolean hasPermission(int level) { return permissionLevel >= level; }

    public void sendSuccess(Supplier<Component> message, boolean broadcast) { output.accept(message.get()); }

    public void sendFailure(Component message) { output.accept(message); }
}
