// Stand-in.
package net.fabricmc.loader.api;
import java.nio.file.*;
import net.fabricmc.api.*;
public final class FabricLoader {
    static final FabricLoader I = new FabricLoader();
    /**
     * Client until a test sets it; Fabric reports the side actually running.
     */
    public EnvType envType = EnvType.CLIENT;
    public Path configDir = Path.of("config");
    public final java.util.Set<String> mods = new java.util.HashSet<>();
    public static FabricLoader getInstance() { return I; }
    public boolean isModLoaded(String id) { return mods.contains(id); }
    public Path getConfigDir() { return configDir; }
    public EnvType getEnvironmentType() { return envType; }
}
