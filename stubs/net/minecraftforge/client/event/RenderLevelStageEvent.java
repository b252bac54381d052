// Stand-in.
package net.minecraftforge.client.event;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
public class RenderLevelStageEvent extends net.minecraftforge.eventbus.api.Event {
    /**
     * Forge has many more stages than these three.
     */
    public enum Stage { AFTER_SKY, AFTER_ENTITIES, AFTER_WEATHER }
    Stage s; PoseStack p; Camera c; float t;
    public RenderLevelStageEvent(Stage s, PoseStack p, Camera c, float t) { this.s = s; this.p = p; this.c = c; this.t = t; }
    public Stage getStage() { return s; }
    public PoseStack getPoseStack() { return p; }
    public Camera getCamera() { return c; }
    public float getPartialTick() { return t; }
}
