// Stand-in.
package net.minecraftforge.client.event;
import net.minecraft.client.*;
public class ViewportEvent extends net.minecraftforge.eventbus.api.Event {
    public static class ComputeCameraAngles extends ViewportEvent {
        Camera c; double t; float y, p, r;
        public ComputeCameraAngles(Camera c, double t, float y, float p, float r) { this.c = c; this.t = t; this.y = y; this.p = p; this.r = r; }
        public Camera getCamera() { return c; }
        public double getPartialTick() { return t; }
        public float getYaw() { return y; }
        public float getPitch() { return p; }
        public float getRoll() { return r; }
        public void setYaw(float v) { y = v; }
        public void setPitch(float v) { p = v; }
        public void setRoll(float v) { r = v; }
    }
}
