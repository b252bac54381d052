package com.brarira.ragdollified.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.world.entity.LivingEntity;

/**
 * Loader-neutral views of the client events each loader wraps, and listener lists through which other mods receive
 * them after Ragdollified's own handlers.
 */
public final class ClientEvents {

    private static final List<Consumer<LevelGeometry>> LEVEL_GEOMETRY = new CopyOnWriteArrayList<>();
    private static final List<Consumer<CameraAngles>> CAMERA_ANGLES = new CopyOnWriteArrayList<>();

    private ClientEvents() {}

    /**
     * A frame's level render pass. Forge supplies pose stack, camera and partial tick; Fabric supplies pose stack,
     * level render state and submit collector. What a loader lacks comes from the defaults.
     */
    public interface LevelGeometry {
        PoseStack getPoseStack();

        default Camera getCamera() {
            return Minecraft.getInstance().gameRenderer.getMainCamera();
        }

        default float getPartialTick() {
            return Minecraft.getInstance().getPartialTick();
        }

        default LevelRenderState getLevelRenderState() {
            return null;
        }

        default SubmitNodeCollector getSubmitNodeCollector() {
            return null;
        }
    }

    /** The camera's angles while they are computed; setters change what the camera ends up with. */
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

    /** A living entity being rendered, before or after its model is drawn. */
    public interface LivingRender {
        LivingEntity getEntity();

        LivingEntityRenderer<?, ?> getRenderer();

        PoseStack getPoseStack();
    }

    public static void addLevelGeometryListener(Consumer<LevelGeometry> listener) {
        LEVEL_GEOMETRY.add(listener);
    }

    public static void addCameraAnglesListener(Consumer<CameraAngles> listener) {
        CAMERA_ANGLES.add(listener);
    }

    public static void fireLevelGeometry(LevelGeometry geometry) {
        LEVEL_GEOMETRY.forEach(listener -> listener.accept(geometry));
    }

    public static void fireCameraAngles(CameraAngles angles) {
        CAMERA_ANGLES.forEach(listener -> listener.accept(angles));
    }
}
