// Stand-in.
package net.minecraftforge.event.level;
import net.minecraft.world.level.*;
public class ExplosionEvent extends net.minecraftforge.eventbus.api.Event {
    Level l; Explosion x;
    ExplosionEvent(Level l, Explosion x) { this.l = l; this.x = x; }
    public Level getLevel() { return l; }
    public Explosion getExplosion() { return x; }
    /**
     * The affected block and entity lists are missing, unlike Forge.
     */
    public static class Detonate extends ExplosionEvent { public Detonate(Level l, Explosion x) { super(l, x); } }
}
