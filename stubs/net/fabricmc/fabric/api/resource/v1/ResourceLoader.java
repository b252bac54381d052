// Stand-in for Fabric's ResourceLoader.
package net.fabricmc.fabric.api.resource.v1;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;

public final class ResourceLoader {
    /** Of all pack types, for the host to run. */
    public static final java.util.Map<ResourceLocation, PreparableReloadListener> LISTENERS = new java.util.LinkedHashMap<>();
    public static ResourceLoader get(Object packType) { return new ResourceLoader(); }
    public void registerReloadListener(ResourceLocation id, PreparableReloadListener l) { LISTENERS.put(id, l); }
}
