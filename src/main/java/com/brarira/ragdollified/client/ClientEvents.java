package com.brarira.ragdollified.client;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.world.entity.*;

/** Loader-neutral views of the client events each loader wraps, and lists of other mods' listeners to them. */
public final class ClientEvents {

    /**
     * Copy-on-write lets listeners be added or removed while an event is being fired.
     */
    public static final List<Consumer<LevelGeometry>> LEVEL_GEOMETRY = new CopyOnWriteArrayList<>();
    public static final List<Consumer<CameraAngles>> CAMERA_ANGLES = new CopyOnWriteArrayList<>();

    private ClientEvents() {}

    /** A frame's level pass; the defaults give what a loader lacks. */
    public interface LevelGeometry {
        PoseStack getPoseStack();

        default Camera getCamera() { return Minecraft.getInstance().gameRenderer.getMainCamera(); }

        default float getPartialTick() { return Minecraft.getInstance().getPartialTick(); }

        /**
         * Null where the loader has none; listeners must allow for that.
         */
        default LevelRenderState getLevelRenderState() { return null; }

        default SubmitNodeCollector getSubmitNodeCollector() { return null; }
    }

    /** The camera's angles while computed; the setters change the camera's. */
    public interface CameraAngles {
        Camera getCamera();
        double getPartialTick();
        float getYaw();
        float getPitch();
        float getRoll();
        void setYaw(float yaw);
        void setPitch(float pitch);
        void setRoll(float roll);
    }

    public interface LivingRender {
        LivingEntity getEntity();
        LivingEntityRenderer<?, ?> getRenderer();
        PoseStack getPoseStack();
    }

    public static void fireLevelGeometry(LevelGeometry geometry) {
        // Listeners run in the order they were added.
        LEVEL_GEOMETRY.forEach(listener -> listener.accept(geometry));
    }

    public static void fireCameraAngles(CameraAngles angles) {
        CAMERA_ANGLES.forEach(listener -> listener.accept(angles));
    }
}
