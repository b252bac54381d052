/*
 * Repeats the two-step damage capture for Player, whose own actuallyHurt is not covered by the
 * LivingEntity hooks. The HEAD hook stores the raw amount, then the hook before Player's first
 * absorption lookup reports raw and reduced amounts together.
 */
package com.brarira.ragdollified.fabric.mixin;

import com.brarira.ragdollified.fabric.RagdollifiedFabric;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerActuallyHurtMixin {

    @Unique private float ragdollified$incoming;

    @Inject(method = "actuallyHurt", at = @At("HEAD"))
    private void ragdollified$captureIncoming(ServerLevel level, DamageSource source, float damage, CallbackInfo ci) {
        this.ragdollified$incoming = damage;
    }

    // Player overrides actuallyHurt, so the getAbsorptionAmount hook from the LivingEntity case
    // is repeated here.
    @ModifyVariable(
            method = "actuallyHurt",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;getAbsorptionAmount()F", ordinal = 0),
            argsOnly = true)
    private float ragdollified$onDamage(float damage, ServerLevel level, DamageSource source) {
        RagdollifiedFabric.onDamage((Player) (Object) this, source, this.ragdollified$incoming, damage);
        // The value goes back unchanged, so player damage is only observed.
        return damage;
    }
}
