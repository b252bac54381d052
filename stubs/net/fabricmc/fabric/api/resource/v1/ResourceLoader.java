// Stand-in.
package net.fabricmc.fabric.api.resource.v1;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
public final class ResourceLoader {
    public static final Map<ResourceLocation, PreparableReloadListener> LISTENERS = new LinkedHashMap<>();
    /**
     * Ignores the pack type, so client and server listeners share one map, unlike Fabric.
     */
    public static ResourceLoader get(Object packType) { return new ResourceLoader(); }
    public void registerReloadListener(ResourceLocation id, PreparableReloadListener l) { LISTENERS.put(id, l); }
}
