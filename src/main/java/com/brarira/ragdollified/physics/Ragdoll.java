package com.brarira.ragdollified.physics;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3d;
import org.joml.Vector3d;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A dead entity's body: one rigid body per model part, each four particles (its pivot and three points spanning its
 * cubes) held by distance constraints, every limb's pivot held to the root's four particles (a ball joint). Stepped by
 * Verlet integration once per client tick, in blocks and ticks.
 */
public final class Ragdoll {

    private static final double GRAVITY = 0.08;
    private static final double DAMPING = 0.98;
    /** Share of sliding speed a particle touching a block keeps, per pass. */
    private static final double FRICTION = 0.8;
    private static final int PASSES = 8;

    /** A body at spawn: its pivot, the part's world rotation, and its signed extent along each local axis. */
    public record BodySpec(String name, Vector3d pivot, Matrix3d rotation, Vector3d extent) {}

    /** One rigid body; particle {@code first} is its pivot, the next three lie along its local axes by the signs. */
    public record Body(String name, int first, Vector3d signs) {}

    public final int entityId;
    public final Level level;
    /** What the client draws this ragdoll with; the physics never reads it. */
    public final Object look;
    public final List<Body> bodies = new ArrayList<>();
    private final double[] pos;
    private final double[] prev;
    private final List<double[]> constraints = new ArrayList<>();
    private int age;

    public Ragdoll(int entityId, Level level, Object look, List<BodySpec> specs, Vec3 motion) {
        this.entityId = entityId;
        this.level = level;
        this.look = look;
        pos = new double[specs.size() * 12];
        prev = new double[pos.length];
        for (BodySpec spec : specs) {
            int first = bodies.size() * 4;
            bodies.add(new Body(spec.name, first, new Vector3d(Math.signum(spec.extent.x), Math.signum(spec.extent.y), Math.signum(spec.extent.z))));
            set(first, spec.pivot);
            for (int axis = 0; axis < 3; axis++) {
                set(first + 1 + axis, spec.rotation.transform(new Vector3d().setComponent(axis, spec.extent.get(axis))).add(spec.pivot));
            }
            for (int i = 0; i < 4; i++) {
                for (int j = i + 1; j < 4; j++) link(first + i, first + j);
            }
        }
        // The torso is the root; every other body's pivot is joined to it.
        Body root = body("body") != null ? body("body") : bodies.get(0);
        for (Body body : bodies) {
            for (int i = 0; body != root && i < 4; i++) link(body.first, root.first + i);
        }
        System.arraycopy(pos, 0, prev, 0, pos.length);
        applyImpulse(motion);
    }

    private void set(int particle, Vector3d v) {
        pos[particle * 3] = v.x;
        pos[particle * 3 + 1] = v.y;
        pos[particle * 3 + 2] = v.z;
    }

    private void link(int a, int b) {
        constraints.add(new double[]{a * 3, b * 3, particle(a, 1).distance(particle(b, 1))});
    }

    public Body body(String name) {
        return bodies.stream().filter(b -> b.name.equals(name)).findFirst().orElse(null);
    }

    /** A particle's position between the last two steps. */
    public Vector3d particle(int i, float partialTick) {
        return new Vector3d(prev[i * 3], prev[i * 3 + 1], prev[i * 3 + 2]).lerp(new Vector3d(pos[i * 3], pos[i * 3 + 1], pos[i * 3 + 2]), partialTick);
    }

    /** Ticks since spawn. */
    public int age() {
        return age;
    }

    /** The root body's pivot. */
    public Vec3 position() {
        Vector3d p = particle(bodies.get(0).first, 1);
        return new Vec3(p.x, p.y, p.z);
    }

    /** The part's world rotation: the particle frame, turned back by the signs it was spawned with. */
    public Matrix3d rotation(Body body, float partialTick) {
        Vector3d o = particle(body.first, partialTick), s = body.signs;
        Vector3d a = particle(body.first + 1, partialTick).sub(o).normalize();
        Vector3d b = particle(body.first + 2, partialTick).sub(o);
        b.sub(new Vector3d(a).mul(a.dot(b))).normalize();
        // The particle frame is left-handed when an odd number of extents point the negative way.
        Vector3d c = new Vector3d(a).cross(b).mul(s.x * s.y * s.z);
        return new Matrix3d(a.mul(s.x), b.mul(s.y), c.mul(s.z));
    }

    public AABB bounds(Body body) {
        Vector3d min = particle(body.first, 1), max = new Vector3d(min);
        for (int i = 1; i < 4; i++) {
            min.min(particle(body.first + i, 1));
            max.max(particle(body.first + i, 1));
        }
        return new AABB(min.x, min.y, min.z, max.x, max.y, max.z).inflate(0.05);
    }

    /** Adds the same velocity to every particle. */
    public void applyImpulse(Vec3 velocity) {
        for (int i = 0; i < prev.length; i += 3) kick(i, velocity);
    }

    /** Pushes the particles within {@code radius}, weaker further out; outward from the centre unless given a direction. */
    public void push(Vec3 center, double radius, double strength, Vec3 direction) {
        for (int i = 0; i < pos.length; i += 3) {
            Vec3 p = new Vec3(pos[i], pos[i + 1], pos[i + 2]);
            double distance = p.distanceTo(center);
            if (distance <= radius) kick(i, (direction != null ? direction : p.subtract(center)).normalize().scale(strength * (1 - distance / radius)));
        }
    }

    private void kick(int i, Vec3 velocity) {
        prev[i] -= velocity.x;
        prev[i + 1] -= velocity.y;
        prev[i + 2] -= velocity.z;
    }

    /** One tick: gravity and damping, then constraint passes, each followed by collision with solid blocks. */
    public void step() {
        age++;
        for (int i = 0; i < pos.length; i++) {
            double velocity = (pos[i] - prev[i]) * DAMPING - (i % 3 == 1 ? GRAVITY : 0);
            prev[i] = pos[i];
            pos[i] += velocity;
        }
        for (int pass = 0; pass < PASSES; pass++) {
            for (double[] c : constraints) solve((int) c[0], (int) c[1], c[2]);
            for (int i = 0; i < pos.length; i += 3) collide(i);
        }
    }

    private void solve(int a, int b, double rest) {
        double[] d = {pos[b] - pos[a], pos[b + 1] - pos[a + 1], pos[b + 2] - pos[a + 2]};
        double length = Math.sqrt(d[0] * d[0] + d[1] * d[1] + d[2] * d[2]);
        for (int k = 0; length > 1.0E-9 && k < 3; k++) {
            double f = d[k] * (length - rest) / length * 0.5;
            pos[a + k] += f;
            pos[b + k] -= f;
        }
    }

    /** Moves a particle inside a solid block out through the face it came in by (else the nearest open one), stops it there and slows its sliding. */
    private void collide(int i) {
        int[] block = {(int) Math.floor(pos[i]), (int) Math.floor(pos[i + 1]), (int) Math.floor(pos[i + 2])};
        if (!solid(block, -1, 0)) return;
        int axis = -1;
        double best = 2, target = 0;
        for (int k = 0; k < 6; k++) {
            int a = k / 2, out = k % 2 * 2 - 1;
            double face = block[a] + k % 2;
            double cost = Math.abs(face - pos[i + a]) - ((prev[i + a] - face) * out > 0 ? 1 : 0);
            // A face shared with another solid block is no way out.
            if (cost < best && !solid(block, a, out)) {
                best = cost;
                axis = a;
                target = face + out * 1.0E-4;
            }
        }
        for (int k = 0; axis >= 0 && k < 3; k++) {
            prev[i + k] = k == axis ? target : pos[i + k] - (pos[i + k] - prev[i + k]) * FRICTION;
            if (k == axis) pos[i + k] = target;
        }
    }

    private boolean solid(int[] block, int axis, int offset) {
        int[] at = block.clone();
        if (axis >= 0) at[axis] += offset;
        return level.getBlockState(new BlockPos(at[0], at[1], at[2])).isSolid();
    }
}
