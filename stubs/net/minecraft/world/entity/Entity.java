// Stand-in.
package net.minecraft.world.entity;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class Entity {
    static int ids = 1;
    int id = ids++; final EntityType<?> type; final CompoundTag data = new CompoundTag(); Level level; Vec3 pos = Vec3.ZERO, motion = Vec3.ZERO;
    public float yRot, xRot;
    boolean removed;
    public Entity(EntityType<?> t, Level l) { type = t; level = l; }
    public int getId() { return id; }
    public void setId(int i) { id = i; }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level l) { level = l; }
    public Vec3 position() { return pos; }
    public double getX() { return pos.x; }
    public double getY() { return pos.y; }
    public double getZ() { return pos.z; }
    public void setPos(double x, double y, double z) { pos = new Vec3(x, y, z); }
    /**
     * Eye height is 0.85 of the type's height (1.53 for a player), where Minecraft uses a per-type
     * eye height such as 1.62.
     */
    public Vec3 getEyePosition() { return pos.add(0, type.height * 0.85, 0); }
    public Vec3 getDeltaMovement() { return motion; }
    public Vec3 getLookAngle() {
        double y = Math.toRadians(yRot), p = Math.toRadians(xRot);
        return new Vec3(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }
    public AABB getBoundingBox() { double w = type.width / 2.0; return new AABB(pos.x - w, pos.y, pos.z - w, pos.x + w, pos.y + type.height, pos.z + w); }
    public boolean isRemoved() { return removed; }
    public CompoundTag getPersistentData() { return data; }
}
