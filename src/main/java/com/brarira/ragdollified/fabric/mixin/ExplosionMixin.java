/*
 * Runs ragdoll reactions at the head of the targeted explosion method, before its own code. World
 * pushes run first, then the physics hooks, then the Fabric detonate event for server explosions.
 */
package com.brarira.ragdollified.fabric.mixin;

import com.brarira.ragdollified.PhysicsHooks;
import com.brarira.ragdollified.fabric.RagdollifiedFabricEvents;
import com.brarira.ragdollified.server.RagdollWorldPushes;

import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ServerExplosion;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1927.class)
public abstract class ExplosionMixin {
    @Shadow
    @Final
    private class_1937 field_9187;

    @Inject(method = "method_8348", at = @At("HEAD"))
    private void ragdollified$onDetonate(final CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a class_1927 at compile
        // time. At runtime this is the explosion.
        final class_1927 self = (class_1927) (Object) this;
        RagdollWorldPushes.onDetonate(this.field_9187, self);
        PhysicsHooks.onExplosionDetonate(this.field_9187, self);
        // The event fires only for a ServerLevel and a ServerExplosion, while both earlier hooks
        // run for every explosion.
        if (this.field_9187 instanceof ServerLevel level && self instanceof ServerExplosion explosion) {
            RagdollifiedFabricEvents.EXPLOSION_DETONATE.invoker().onDetonate(level, explosion);
        }
    }
}
