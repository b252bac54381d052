// Stand-in for Minecraft's Camera: where the view is and which way it looks. Not the real class.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = Vec3.ZERO;
    private float yRot;
    private float xRot;

    public Vec3 getPosition() { return position; }

    public float getYRot() { return yRot; }

    public float getXRot() { return xRot; }

    /** Host's part: places the camera for a frame. */
    public void setup(Vec3 position, float yRot, float xRot) {
        this.position = position;
        this.yRot = yRot;
        this.xRot = xRot;
    }
}
