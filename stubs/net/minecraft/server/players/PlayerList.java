// Stand-in.
package net.minecraft.server.players;
import java.util.*;
public record PlayerList(List<net.minecraft.server.level.ServerPlayer> getPlayers) {
    public PlayerList() { this(new ArrayList<>()); }
}
