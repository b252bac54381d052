/*
 * Declares three public Fabric events backed by listener arrays. Each invoker calls every
 * registered listener in turn with the same arguments. Because the listener interfaces return
 * void, no listener can cancel the event or change what later listeners receive. LIVING_DAMAGE and
 * LIVING_DEATH are fired from RagdollifiedFabric's onDamage and onDeath after the mod's own hooks.
 */
package com.brarira.ragdollified.fabric;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

/**
 * Fabric events fired by this mod. Other mods may register listeners; only this mod invokes them.
 */
public final class RagdollifiedFabricEvents {

    /**
     * The class only holds the event constants and is never instantiated.
     */
    private RagdollifiedFabricEvents() {}

    @FunctionalInterface
    public interface LivingDamage {
        /**
         * Both floats arrive exactly as RagdollifiedFabric.onDamage received them, incoming first
         * and then damage.
         */
        void onDamage(net.minecraft.world.entity.LivingEntity entity,
                      net.minecraft.world.damagesource.DamageSource source,
                      float incoming, float damage);
    }

    /** Fired when a living entity takes damage. */
    public static final Event<LivingDamage> LIVING_DAMAGE = EventFactory.createArrayBacked(
            LivingDamage.class,
            listeners -> (entity, source, incoming, damage) -> {
                // Listeners run in the array's order. An exception from one skips the rest.
                for (LivingDamage listener : listeners) {
                    listener.onDamage(entity, source, incoming, damage);
                }
            });

    @FunctionalInterface
    public interface LivingDeath {
        void onDeath(net.minecraft.world.entity.LivingEntity entity,
                     net.minecraft.world.damagesource.DamageSource source);
    }

    /** Fired when a living entity dies. */
    public static final Event<LivingDeath> LIVING_DEATH = EventFactory.createArrayBacked(
            LivingDeath.class,
            listeners -> (entity, source) -> {
                for (LivingDeath listener : listeners) {
                    listener.onDeath(entity, source);
                }
            });

    @FunctionalInterface
    public interface ExplosionDetonate {
        void onDetonate(net.minecraft.server.level.ServerLevel level,
                        net.minecraft.world.level.ServerExplosion explosion);
    }

    /** Fired when a server explosion detonates in a level. */
    public static final Event<ExplosionDetonate> EXPLOSION_DETONATE = EventFactory.createArrayBacked(
            ExplosionDetonate.class,
            listeners -> (level, explosion) -> {
                // Same fan-out as the other two events: each registered listener gets the level
                // and the explosion in turn.
                for (ExplosionDetonate listener : listeners) {
                    listener.onDetonate(level, explosion);
                }
            });

}
