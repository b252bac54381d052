// Stand-in for Minecraft's PreparableReloadListener: something reloaded with resources. Not the real interface.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
}
