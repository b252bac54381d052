/*
 * Mixin on LivingEntity that forwards death, damage and knockback to the mod's handlers. Damage is
 * reported in two steps within one actuallyHurt call: the HEAD hook stores the raw amount in a
 * field on the entity, then the hook before the first absorption lookup reads it and passes raw
 * and reduced amounts together.
 */
package com.brarira.ragdollified.fabric.mixin;

import com.brarira.ragdollified.fabric.RagdollifiedFabric;
import com.brarira.ragdollified.server.RagdollWorldPushes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks LivingEntity death, damage and knockback. The incoming damage is captured separately
 * from the modified value so both can be reported together.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    @Shadow protected boolean dead;

    /**
     * Raw damage from the latest actuallyHurt call on this entity. It is overwritten on every call
     * and only read later in the same call.
     */
    @Unique private float ragdollified$incoming;

    @Inject(method = "die", at = @At("HEAD"))
    private void ragdollified$onDeath(DamageSource source, CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        // Skips entities already removed or already flagged dead, so a later die call on a dead
        // entity is not reported again.
        if (self.isRemoved() || this.dead) return;
        RagdollifiedFabric.onDeath(self, source);
    }

    @Inject(method = "actuallyHurt", at = @At("HEAD"))
    private void ragdollified$captureIncoming(ServerLevel level, DamageSource source, float damage, CallbackInfo ci) {
        this.ragdollified$incoming = damage;
    }

    // The damage after reductions, read just before absorption is applied; passed on unchanged.
    @ModifyVariable(
            method = "actuallyHurt",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;getAbsorptionAmount()F", ordinal = 0),
            argsOnly = true)
    private float ragdollified$onDamage(float damage, ServerLevel level, DamageSource source) {
        RagdollifiedFabric.onDamage((LivingEntity) (Object) this, source, this.ragdollified$incoming, damage);
        // Returning the argument as is leaves the damage the game applies unchanged.
        return damage;
    }

    @Inject(method = "knockback(DDDLnet/minecraft/world/damagesource/DamageSource;FZ)V", at = @At("HEAD"))
    private void ragdollified$onKnockback(double power, double xd, double zd, DamageSource source, float damage, boolean comesFromEffect, CallbackInfo ci) {
        // Runs before the game applies the knockback, so the handler gets the raw power and
        // direction.
        RagdollWorldPushes.onKnockback((LivingEntity) (Object) this, power, xd, zd);
    }
}
