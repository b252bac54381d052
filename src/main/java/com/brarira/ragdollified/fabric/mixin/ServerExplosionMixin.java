/*
 * Runs at the start of hurtEntities, before explosion damage is dealt, and hands the level and
 * explosion to three listeners in a fixed order: world pushes, physics hooks, then registered
 * event callbacks.
 */
package com.brarira.ragdollified.fabric.mixin;

import com.brarira.ragdollified.PhysicsHooks;
import com.brarira.ragdollified.fabric.RagdollifiedFabricEvents;
import com.brarira.ragdollified.server.RagdollWorldPushes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ServerExplosion;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks right before explosion damage is applied to entities, once per blast.
 */
@Mixin(ServerExplosion.class)
public abstract class ServerExplosionMixin {

    /**
     * Shadowed so the explosion's level can be passed to each listener.
     */
    @Shadow @Final private ServerLevel level;

    @Inject(method = "hurtEntities", at = @At("HEAD"))
    private void ragdollified$onDetonate(CallbackInfo ci) {
        ServerExplosion self = (ServerExplosion) (Object) this;
        // The three calls run in this order on every blast, with the same level and explosion.
        RagdollWorldPushes.onDetonate(this.level, self);
        PhysicsHooks.onExplosionDetonate(this.level, self);
        RagdollifiedFabricEvents.EXPLOSION_DETONATE.invoker().onDetonate(this.level, self);
    }
}
