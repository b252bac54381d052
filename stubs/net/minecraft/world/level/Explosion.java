// Stand-in for Minecraft's Explosion.
package net.minecraft.world.level;

import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    private final Vec3 center;
    private final float radius;
    public Explosion(Level level, Vec3 center, float radius) { this.level = level; this.center = center; this.radius = radius; }
    public Level level() { return level; }
    public Vec3 center() { return center; }
    public float radius() { return radius; }
}
