/*
 * Lets ragdoll camera code and event listeners rewrite the view angles on each render pass. The
 * current angles go into a mutable holder, which is passed first to onComputeCameraAngles, then to
 * event listeners, then to onFinalizeCameraAngles. The final yaw and pitch are then written into
 * the camera through the accessor. Roll, which starts at zero, is applied by rotating the pose
 * stack instead, since it is not stored on the camera here.
 */
package com.brarira.ragdollified.fabric.mixin;

import com.brarira.ragdollified.client.ClientEvents;
import com.brarira.ragdollified.client.ClientRagdollCamera;

import net.minecraft.client.Camera;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.GameRenderer;
import com.mojang.math.Axis;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {

    @Shadow @Final private Camera field_18765;

    // Runs right after the camera is set up, so listeners can adjust its angles before rendering.
    @Inject(method = "method_3188", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_4184;method_19321(Lnet/minecraft/class_1922;Lnet/minecraft/class_1297;ZZF)V",
            shift = At.Shift.AFTER))
    private void ragdollified$computeAngles(float partialTicks, long finishTimeNano, PoseStack poseStack, CallbackInfo ci) {
        // Seeds the holder with the camera's current yaw and pitch, while roll is never read from
        // the camera and starts at 0.
        Angles angles = new Angles(field_18765, partialTicks, field_18765.getYRot(), field_18765.getXRot());
        ClientRagdollCamera.onComputeCameraAngles(angles);
        ClientEvents.fireCameraAngles(angles);
        // Finalize runs after the listeners, so ragdoll code sees their changes and can override
        // them.
        ClientRagdollCamera.onFinalizeCameraAngles(angles);
        CameraAnglesAccessor camera = (CameraAnglesAccessor) field_18765;
        camera.ragdollified$setYRot(angles.yaw);
        camera.ragdollified$setXRot(angles.pitch);
        // A zero roll adds no rotation; a roll of 10 turns the view 10 degrees about the positive
        // Z axis.
        if (angles.roll != 0.0F) {
            poseStack.mulPose(Axis.ZP.rotationDegrees(angles.roll));
        }
    }

    /**
     * Setters change only this holder, and nothing reaches the camera until the mixin copies yaw
     * and pitch back after the chain finishes.
     */
    private static final class Angles implements ClientEvents.CameraAngles {

        private final Camera camera;
        private final float partialTick;
        private float yaw;
        private float pitch;
        private float roll;

        Angles(Camera camera, float partialTick, float yaw, float pitch) {
            this.camera = camera;
            this.partialTick = partialTick;
            this.yaw = yaw;
            this.pitch = pitch;
        }

        @Override
        public Camera getCamera() {
            return camera;
        }

        @Override
        public double getPartialTick() {
            return partialTick;
        }

        @Override
        public float getYaw() {
            return yaw;
        }

        @Override
        public float getPitch() {
            return pitch;
        }

        @Override
        public float getRoll() {
            return roll;
        }

        @Override
        public void setYaw(float yaw) {
            this.yaw = yaw;
        }

        @Override
        public void setPitch(float pitch) {
            this.pitch = pitch;
        }

        @Override
        public void setRoll(float roll) {
            this.roll = roll;
        }
    }
}
