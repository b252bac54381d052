// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.Connection;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection;
    public ServerPlayer(ServerLevel level, Connection connection) {
        super(level);
        this.connection = new ServerGamePacketListenerImpl(this, connection);
    }
}
