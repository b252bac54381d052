// Stand-in for Minecraft's ResourceManager. Not the real interface.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
}
