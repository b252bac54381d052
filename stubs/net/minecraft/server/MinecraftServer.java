// Stand-in.
package net.minecraft.server;
import net.minecraft.server.players.*;
public class MinecraftServer {
    final PlayerList players = new PlayerList();
    public PlayerList getPlayerList() { return players; }
    /**
     * Runs at once; the real server queues tasks from other threads.
     */
    public void execute(Runnable r) { r.run(); }
}
