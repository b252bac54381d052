// Stand-in.
package net.minecraftforge.event.level;
import net.minecraft.world.level.*;
public class LevelEvent extends net.minecraftforge.eventbus.api.Event {
    Level l;
    LevelEvent(Level l) { this.l = l; }
    public Level getLevel() { return l; }
    public static class Unload extends LevelEvent { public Unload(Level l) { super(l); } }
}
