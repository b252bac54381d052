// Stand-in.
package net.minecraftforge.fml;
import net.minecraftforge.fml.config.*;
public class ModContainer {
    String id; protected java.util.List<ModConfig> configs = new java.util.ArrayList<>();
    public ModContainer(String id) { this.id = id; }
    public void addConfig(ModConfig c) { configs.add(c); }
}
