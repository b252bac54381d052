// Stand-in for Minecraft's MinecraftServer: its player list and levels. Not the real class; only the members this project calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final List<ServerLevel> levels = new ArrayList<>();
    private int tickCount;

    public PlayerList getPlayerList() { return playerList; }

    public Iterable<ServerLevel> getAllLevels() { return levels; }

    /** Host's part: adds a level to this server. */
    public void addLevel(ServerLevel level) { levels.add(level); }

    public int getTickCount() { return tickCount; }

    /** Host's part: advances the server clock and its levels by one tick. */
    public void tick() {
        tickCount++;
        levels.forEach(ServerLevel::tick);
    }

    /** Runs the task now: the stand-in has one thread. */
    public void execute(Runnable task) { task.run(); }
}
