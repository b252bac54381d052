// Stand-in for Minecraft's Vec3: an immutable double vector. Not the real class; only the members this project calls.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double x() { return x; }

    public double y() { return y; }

    public double z() { return z; }

    public Vec3 add(Vec3 v) { return add(v.x, v.y, v.z); }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }

    public Vec3 subtract(Vec3 v) { return add(-v.x, -v.y, -v.z); }

    public Vec3 scale(double f) { return new Vec3(x * f, y * f, z * f); }

    public double dot(Vec3 v) { return x * v.x + y * v.y + z * v.z; }

    public Vec3 cross(Vec3 v) { return new Vec3(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x); }

    public double lengthSqr() { return dot(this); }

    public double length() { return Math.sqrt(lengthSqr()); }

    public Vec3 normalize() {
        double length = length();
        return length < 1.0E-4 ? ZERO : scale(1.0 / length);
    }

    public double distanceToSqr(Vec3 v) { return subtract(v).lengthSqr(); }

    public double distanceTo(Vec3 v) { return Math.sqrt(distanceToSqr(v)); }

    @Override
    public String toString() { return String.format("(%.2f, %.2f, %.2f)", x, y, z); }
}
