package com.brarira.ragdollified.physics;

import com.brarira.ragdollified.config.*;
import java.util.*;
import org.joml.Matrix3d;
import org.joml.Vector3d;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/**
 * A dead entity's body: per model part a rigid body of four particles (its pivot and three points spanning its cubes),
 * each limb's pivot held to the root's particles (a ball joint). Verlet steps, in blocks and ticks.
 */
public final class Ragdoll {

    private static final double GRAVITY = 0.08;
    /**
     * Velocity kept each step: after 10 ticks 0.98^10 leaves about 82%.
     */
    private static final double DAMPING = 0.98;
    /** Sliding speed a particle touching a block keeps, per pass. */
    private static final double FRICTION = 0.8;
    /**
     * More passes hold joints stiffer but cost more per tick.
     */
    private static final int PASSES = 8;

    /** A body at spawn: pivot, the part's world rotation, signed extent along each local axis. */
    public record BodySpec(String name, Vector3d pivot, Matrix3d rotation, Vector3d extent) {}

    /** Particle {@code first} is the pivot; the next three lie along the local axes, by the signs. */
    public record Body(String name, int first, Vector3d signs) {}

    /** The client's ragdolls, oldest first: at most {@code maxRagdolls}, each for {@code lifetimeSeconds}. */
    private static final List<Ragdoll> ALL = new ArrayList<>();

    public static List<Ragdoll> all() { return ALL; }

    public static void add(Ragdoll ragdoll) {
        ALL.add(ragdoll);
        while (ALL.size() > ClientConfig.MAX_RAGDOLLS.get()) ALL.remove(0);
    }

    public static Ragdoll byEntityId(int entityId) {
        return ALL.stream().filter(r -> r.entityId == entityId).findFirst().orElse(null);
    }

    public static void tick() {
        // Lifetime in ticks: 30 seconds gives 600.
        ALL.removeIf(r -> r.age() >= CommonConfig.LIFETIME_SECONDS.get() * 20);
        ALL.forEach(Ragdoll::step);
    }

    /** Pushes the body the segment reaches first, along it; false when it reaches none. */
    public static boolean pushFirstHit(Level level, Vec3 from, Vec3 to, double strength) {
        Ragdoll nearest = null;
        Vec3 at = null;
        for (Ragdoll ragdoll : ALL) {
            for (Ragdoll.Body body : ragdoll.bodies) {
                // Ragdolls in other levels are never hit; clip gives the entry point on the box.
                Vec3 hit = ragdoll.level == level ? ragdoll.bounds(body).clip(from, to).orElse(null) : null;
                if (hit != null && (at == null || hit.distanceTo(from) < at.distanceTo(from))) {
                    nearest = ragdoll;
                    at = hit;
                }
            }
        }
        // Particles within one block of the hit are pushed along the segment.
        if (nearest != null) nearest.push(at, 1.0, strength, to.subtract(from));
        return nearest != null;
    }

    public final int entityId;
    public final Level level;
    /** What the client draws it with. */
    public final Object look;
    public final List<Body> bodies = new ArrayList<>();
    private final List<Vector3d> pos = new ArrayList<>();
    private final List<Vector3d> prev = new ArrayList<>();
    private final List<double[]> constraints = new ArrayList<>();
    private int age;

    public Ragdoll(int entityId, Level level, Object look, List<BodySpec> specs, Vec3 motion) {
        this.entityId = entityId;
        this.level = level;
        this.look = look;
        for (BodySpec spec : specs) {
            int first = pos.size();
            // Signs are |e|/e per axis: extent (-4, 12, 2) gives (-1, 1, 1).
            bodies.add(new Body(spec.name, first, spec.extent.absolute(new Vector3d()).div(spec.extent)));
            pos.add(spec.pivot);
            for (int axis = 0; axis < 3; axis++) {
                // Each axis particle sits at pivot + rotation × that axis's extent.
                pos.add(spec.rotation.transform(new Vector3d().setComponent(axis, spec.extent.get(axis))).add(spec.pivot));
            }
            for (int i = 0; i < 4; i++) {
                // All six links among the four particles keep the body rigid.
                for (int j = i + 1; j < 4; j++) link(first + i, first + j);
            }
        }
        // The torso is the root; every other body's pivot is joined to it.
        Body root = body("body") != null ? body("body") : bodies.get(0);
        for (Body body : bodies) {
            // Each limb's pivot is linked to all four root particles, fixing its distance to each.
            for (int i = 0; body != root && i < 4; i++) link(body.first, root.first + i);
        }
        // prev = pos − motion, so the first step moves every particle by motion.
        pos.forEach(p -> prev.add(new Vector3d(p).sub(motion.x, motion.y, motion.z)));
    }

    private void link(int a, int b) {
        // Each constraint is {a, b, rest length}; the rest length is taken at spawn.
        constraints.add(new double[]{a, b, pos.get(a).distance(pos.get(b))});
    }

    public Body body(String name) {
        return bodies.stream().filter(b -> b.name.equals(name)).findFirst().orElse(null);
    }

    public Vector3d particle(int i, float partialTick) {
        return new Vector3d(prev.get(i)).lerp(pos.get(i), partialTick);
    }

    public int age() {
        return age;
    }

    public Vec3 position() {
        // Particle 0 is the first body's pivot.
        Vector3d p = pos.get(0);
        return new Vec3(p.x, p.y, p.z);
    }

    /** The part's world rotation: the particle frame, turned back by the spawn signs. */
    public Matrix3d rotation(Body body, float partialTick) {
        Vector3d o = particle(body.first, partialTick), s = body.signs;
        // Gram–Schmidt: a is the first axis, b the second with its a part removed, and c their
        // cross.
        Vector3d a = particle(body.first + 1, partialTick).sub(o).normalize();
        Vector3d b = particle(body.first + 2, partialTick).sub(o);
        b.sub(new Vector3d(a).mul(a.dot(b))).normalize();
        // Left-handed when an odd number of extents are negative.
        Vector3d c = new Vector3d(a).cross(b).mul(s.x * s.y * s.z);
        // Columns are the part's local axes in world space.
        return new Matrix3d(a.mul(s.x), b.mul(s.y), c.mul(s.z));
    }

    public AABB bounds(Body body) {
        Vector3d min = new Vector3d(Double.MAX_VALUE), max = new Vector3d(-Double.MAX_VALUE);
        pos.subList(body.first, body.first + 4).forEach(p -> {
            min.min(p);
            max.max(p);
        });
        // Inflated by 0.05 so clicks and projectiles can hit thin parts.
        return new AABB(min.x, min.y, min.z, max.x, max.y, max.z).inflate(0.05);
    }

    public void applyImpulse(Vec3 velocity) {
        // Verlet velocity is pos − prev, so moving prev back adds the velocity.
        prev.forEach(p -> p.sub(velocity.x, velocity.y, velocity.z));
    }

    /** Pushes particles within the radius, weaker further out; outward unless given a direction. */
    public void push(Vec3 center, double radius, double strength, Vec3 direction) {
        for (int i = 0; i < pos.size(); i++) {
            Vec3 p = new Vec3(pos.get(i).x, pos.get(i).y, pos.get(i).z);
            // Falloff is 1 at the centre and 0 at the radius: radius 4, distance 2, strength 1
            // gives 0.5.
            Vec3 v = (direction != null ? direction : p.subtract(center)).normalize().scale(strength * (1 - p.distanceTo(center) / radius));
            // Only within the radius; past it the factor would be negative.
            if (p.distanceTo(center) <= radius) prev.get(i).sub(v.x, v.y, v.z);
        }
    }

    /** Gravity and damping, then constraint passes, each followed by block collision. */
    public void step() {
        age++;
        for (int i = 0; i < pos.size(); i++) {
            // Last step's motion, damped, then gravity.
            Vector3d velocity = new Vector3d(pos.get(i)).sub(prev.get(i)).mul(DAMPING).sub(0, GRAVITY, 0);
            prev.get(i).set(pos.get(i));
            pos.get(i).add(velocity);
        }
        for (int pass = 0; pass < PASSES; pass++) {
            for (double[] c : constraints) {
                Vector3d a = pos.get((int) c[0]), b = pos.get((int) c[1]), d = new Vector3d(b).sub(a);
                double length = d.length();
                // Each end takes half the error; near-zero lengths are left alone rather than
                // divided by.
                d.mul(length > 1.0E-9 ? (length - c[2]) / length * 0.5 : 0);
                a.add(d);
                b.sub(d);
            }
            // Collision after every pass, so the last pass cannot leave particles inside blocks.
            for (int i = 0; i < pos.size(); i++) collide(pos.get(i), prev.get(i));
        }
    }

    /** Out of a solid block through the face it came in by, else the nearest open one; stops and slows it there. */
    private void collide(Vector3d p, Vector3d last) {
        // floor, not an int cast: -0.5 must fall in block -1, not 0.
        int[] block = {(int) Math.floor(p.x), (int) Math.floor(p.y), (int) Math.floor(p.z)};
        if (!solid(block, 0, 0)) return;
        int axis = -1;
        double best = 2, target = 0;
        for (int k = 0; k < 6; k++) {
            // Axis k/2; out is -1 for the lower face and +1 for the upper, e.g. k = 3 is the top
            // face in y.
            int a = k / 2, out = k % 2 * 2 - 1;
            double face = block[a] + k % 2;
            // Distance to the face, minus 1 when the last position was outside it, so the entry
            // face wins; every distance is at most 1, below the starting best of 2.
            double cost = Math.abs(face - p.get(a)) - ((last.get(a) - face) * out > 0 ? 1 : 0);
            if (cost < best && !solid(block, a, out)) {
                best = cost;
                axis = a;
                // Placed 1.0E-4 outside the face, so flooring lands in the open block.
                target = face + out * 1.0E-4;
            }
        }
        // With every neighbour solid, the particle stays where it is.
        if (axis < 0) return;
        // Sliding velocity is kept at FRICTION; setting last's axis to target too makes the
        // velocity along that axis zero.
        last.set(new Vector3d(last).sub(p).mul(FRICTION).add(p).setComponent(axis, target));
        p.setComponent(axis, target);
    }

    private boolean solid(int[] block, int axis, int offset) {
        int[] at = block.clone();
        at[axis] += offset;
        return level.getBlockState(new BlockPos(at[0], at[1], at[2])).isSolid();
    }
}
