// Stand-in.
package net.minecraft.world.level;
import net.minecraft.world.phys.*;
public class Explosion {
    final Vec3 center; final float radius;
    public Explosion(Level l, Vec3 c, float r) { center = c; radius = r; }
    public Vec3 center() { return center; }
    public float radius() { return radius; }
}
