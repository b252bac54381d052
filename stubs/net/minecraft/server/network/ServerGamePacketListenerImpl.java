// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    public final Connection connection;
    public ServerGamePacketListenerImpl(ServerPlayer player, Connection connection) { this.player = player; this.connection = connection; }
}
