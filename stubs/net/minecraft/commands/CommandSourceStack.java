// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(Vec3 getPosition, int permissionLevel, Consumer<Component> output) {
    public boolean hasPermission(int level) { return permissionLevel >= level; }
    public void sendSuccess(Supplier<Component> message, boolean broadcast) { output.accept(message.get()); }
}
