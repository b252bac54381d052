// Stand-in for Fabric's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import net.fabricmc.api.EnvType;

public final class FabricLoader {
    static final FabricLoader INSTANCE = new FabricLoader();
    public EnvType envType = EnvType.CLIENT;
    public Path configDir = Path.of("config");
    public final java.util.Set<String> mods = new java.util.HashSet<>();
    public static FabricLoader getInstance() { return INSTANCE; }
    public boolean isModLoaded(String id) { return mods.contains(id); }
    public Path getConfigDir() { return configDir; }
    public EnvType getEnvironmentType() { return envType; }
}
