// Stand-in.
package net.minecraftforge.fml.config;
import com.electronwill.nightconfig.core.file.*;
import net.minecraftforge.common.*;
public class ModConfig {
    public enum Type { COMMON, CLIENT }
    ForgeConfigSpec spec; String file; CommentedFileConfig data;
    /**
     * Ignores type and container, unlike Forge, which keeps both on the config.
     */
    public ModConfig(Type t, ForgeConfigSpec s, Object container, String f) { spec = s; file = f; }
    public ForgeConfigSpec getSpec() { return spec; }
    public com.electronwill.nightconfig.core.CommentedConfig getConfigData() { return data; }
    public void open() throws java.io.IOException {
        var dir = java.nio.file.Files.createDirectories(net.minecraftforge.fml.loading.FMLPaths.CONFIGDIR.get());
        data = CommentedFileConfig.builder(dir.resolve(file), com.electronwill.nightconfig.toml.TomlFormat.instance()).sync().preserveInsertionOrder().build();
        data.load();
        spec.setConfig(data);
    }
}
