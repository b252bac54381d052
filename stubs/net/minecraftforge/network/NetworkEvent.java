// Stand-in.
package net.minecraftforge.network;
public class NetworkEvent {
    /**
     * Only the sender is kept, unlike Forge's context, which also queues work and marks packets
     * handled.
     */
    public record Context(net.minecraft.server.level.ServerPlayer getSender) {}
}
