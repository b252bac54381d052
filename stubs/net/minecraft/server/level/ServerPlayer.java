// Stand-in for Minecraft's ServerPlayer: a player on the server with its connection. Not the real class.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;

    public ServerPlayer(MinecraftServer server, ServerLevel level, Connection connection) {
        super(level);
        this.server = server;
        this.connection = new ServerGamePacketListenerImpl(this, connection);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
}
