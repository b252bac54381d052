// Stand-in.
package net.minecraft.client;
import net.minecraft.world.phys.*;
public class Camera {
    public Vec3 position = Vec3.ZERO; public float yRot, xRot;
    public Vec3 getPosition() { return position; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
}
