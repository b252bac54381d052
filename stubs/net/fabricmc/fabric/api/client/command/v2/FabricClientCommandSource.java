// Stand-in for Fabric's FabricClientCommandSource.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.network.chat.Component;

public record FabricClientCommandSource(net.minecraft.world.phys.Vec3 getPosition, java.util.function.Consumer<Component> feedback) {
    public void sendFeedback(Component message) { feedback.accept(message); }
}
