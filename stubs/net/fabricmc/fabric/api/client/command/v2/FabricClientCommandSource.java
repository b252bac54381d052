// Stand-in.
package net.fabricmc.fabric.api.client.command.v2;
import net.minecraft.network.chat.*;
/**
 * A record feeding a consumer; Fabric's is an interface.
 */
public record FabricClientCommandSource(net.minecraft.world.phys.Vec3 getPosition, java.util.function.Consumer<Component> out) {
    public void sendFeedback(Component m) { out.accept(m); }
}
