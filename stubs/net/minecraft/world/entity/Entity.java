// Stand-in for Minecraft's Entity: position, motion, size and id. Not the real class; only the members this project calls.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private int id = NEXT_ID.getAndIncrement();
    private final EntityType<?> type;
    private final CompoundTag persistentData = new CompoundTag();
    private Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean removed;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public int getId() { return id; }

    /** The client's copy takes the id of the server's entity. */
    public void setId(int id) { this.id = id; }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    /** Host's part: the level this entity is in. */
    public void setLevel(Level level) { this.level = level; }

    public Vec3 position() { return position; }

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    public double getZ() { return position.z; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public Vec3 getEyePosition() { return position.add(0, type.getHeight() * 0.85, 0); }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public void setXRot(float xRot) { this.xRot = xRot; }

    /** The unit vector this entity looks along. */
    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.getHeight(), getZ() + half);
    }

    public boolean isRemoved() { return removed; }

    public void discard() { removed = true; }

    public CompoundTag getPersistentData() { return persistentData; }

    /** Saves this entity's data; mixins add theirs here. */
    public CompoundTag saveWithoutId(CompoundTag tag) { return tag; }

    /** Loads this entity's data; mixins read theirs here. */
    public void load(CompoundTag tag) {}
}
