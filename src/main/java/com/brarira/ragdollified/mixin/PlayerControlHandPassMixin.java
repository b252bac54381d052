/*
 * Cancels the targeted GameRenderer method at its first line whenever PlayerControls.hidesHands
 * reports true for the client's local player. Otherwise the method runs unchanged.
 */
package com.brarira.ragdollified.mixin;

import com.brarira.ragdollified.api.PlayerControls;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Priority 1600, above the default of 1000, sets this mixin's order against other mixins on
 * GameRenderer.
 */
@Mixin(value = GameRenderer.class, priority = 1600)
public abstract class PlayerControlHandPassMixin {
    @Inject(method = "method_3172", at = @At("HEAD"), cancellable = true)
    private void ragdollified$hideHandPass(final CallbackInfo ci) {
        if (PlayerControls.hidesHands(Minecraft.getInstance().player)) {
            ci.cancel();
        }
    }
}
