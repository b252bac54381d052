// Stand-in.
package net.minecraft.network;
public class Connection {
    public final java.util.Set<net.minecraft.resources.ResourceLocation> remoteChannels = new java.util.HashSet<>();
    public boolean local;
}
