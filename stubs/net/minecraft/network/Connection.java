// Stand-in for Minecraft's Connection: one end of a network link. Not the real class; only the members this project calls.
package net.minecraft.network;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Connection {
    /** The channels the other end registered. */
    public final Set<ResourceLocation> remoteChannels = new HashSet<>();
    /** True when the other end is the one client in this JVM; sends to any other end go nowhere. */
    public boolean local;
}
