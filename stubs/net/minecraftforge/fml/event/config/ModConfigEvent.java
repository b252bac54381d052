// Stand-in.
package net.minecraftforge.fml.event.config;
import net.minecraftforge.fml.config.*;
public class ModConfigEvent extends net.minecraftforge.eventbus.api.Event {
    ModConfig c;
    ModConfigEvent(ModConfig c) { this.c = c; }
    public ModConfig getConfig() { return c; }
    public static class Loading extends ModConfigEvent { public Loading(ModConfig c) { super(c); } }
    public static class Reloading extends ModConfigEvent { public Reloading(ModConfig c) { super(c); } }
}
