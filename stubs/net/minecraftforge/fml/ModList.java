// Stand-in.
package net.minecraftforge.fml;
import java.util.*;
public final class ModList {
    static final ModList I = new ModList(); Map<String, ModContainer> mods = new HashMap<>();
    public static ModList get() { return I; }
    public boolean isLoaded(String id) { return mods.containsKey(id); }
    public Optional<ModContainer> getModContainerById(String id) { return Optional.ofNullable(mods.get(id)); }
    /**
     * Forge's ModList has no such method.
     */
    public <C extends ModContainer> C add(C c) { mods.put(c.id, c); return c; }
}
