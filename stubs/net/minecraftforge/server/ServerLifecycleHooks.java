// Stand-in.
package net.minecraftforge.server;
import net.minecraft.server.*;
public final class ServerLifecycleHooks {
    static MinecraftServer s;
    public static MinecraftServer getCurrentServer() { return s; }
    public static void setServer(MinecraftServer server) { s = server; }
}
