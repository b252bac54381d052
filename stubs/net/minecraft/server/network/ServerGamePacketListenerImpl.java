// Stand-in.
package net.minecraft.server.network;
public class ServerGamePacketListenerImpl {
    public final net.minecraft.server.level.ServerPlayer player;
    public final net.minecraft.network.Connection connection;
    public ServerGamePacketListenerImpl(net.minecraft.server.level.ServerPlayer p, net.minecraft.network.Connection c) { player = p; connection = c; }
}
