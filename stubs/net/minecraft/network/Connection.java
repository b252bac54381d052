// Stand-in for Minecraft's Connection.
package net.minecraft.network;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Connection {
    public final Set<ResourceLocation> remoteChannels = new HashSet<>();
    public boolean local;
}
