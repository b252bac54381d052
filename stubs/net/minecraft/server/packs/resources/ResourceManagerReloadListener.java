// Stand-in for Minecraft's ResourceManagerReloadListener: runs once per resource reload. Not the real interface.
package net.minecraft.server.packs.resources;

@FunctionalInterface
public interface ResourceManagerReloadListener extends PreparableReloadListener {
    void onResourceManagerReload(ResourceManager manager);
}
