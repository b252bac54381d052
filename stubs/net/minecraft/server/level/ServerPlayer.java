// Stand-in.
package net.minecraft.server.level;
import net.minecraft.server.network.*;
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final ServerGamePacketListenerImpl connection;
    public ServerPlayer(ServerLevel l, net.minecraft.network.Connection c) { super(l); connection = new ServerGamePacketListenerImpl(this, c); }
}
