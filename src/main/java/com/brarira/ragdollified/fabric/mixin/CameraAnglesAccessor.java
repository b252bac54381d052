/*
 * Mixin accessor that exposes setters for two Camera fields, used to write adjusted yaw and pitch
 * back.
 */
package com.brarira.ragdollified.fabric.mixin;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Camera.class)
public interface CameraAnglesAccessor {

    @Accessor("field_18718")
    void ragdollified$setYRot(float yaw);

    @Accessor("field_18717")
    void ragdollified$setXRot(float pitch);
}
