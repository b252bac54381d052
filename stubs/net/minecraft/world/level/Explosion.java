// Stand-in.
package net.minecraft.world.level;
import net.minecraft.world.phys.*;
public class Explosion {
    final Level level; final Vec3 center; final float radius;
    public Explosion(Level l, Vec3 c, float r) { level = l; center = c; radius = r; }
    public Level level() { return level; }
    public Vec3 center() { return center; }
    public float radius() { return radius; }
}
