// Stand-in.
package net.minecraftforge.event;
import net.minecraft.server.*;
import net.minecraft.world.entity.player.*;
public class TickEvent extends net.minecraftforge.eventbus.api.Event {
    public enum Phase { START, END }
    /**
     * Forge's tick events also carry type and side, which are absent here.
     */
    public final Phase phase;
    TickEvent(Phase p) { phase = p; }
    public static class ServerTickEvent extends TickEvent {
        MinecraftServer s;
        public ServerTickEvent(Phase p, MinecraftServer s) { super(p); this.s = s; }
        public MinecraftServer getServer() { return s; }
    }
    public static class PlayerTickEvent extends TickEvent {
        public final Player player;
        public PlayerTickEvent(Phase p, Player q) { super(p); player = q; }
    }
    public static class ClientTickEvent extends TickEvent { public ClientTickEvent(Phase p) { super(p); } }
}
