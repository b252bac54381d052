package com.brarira.ragdollified.client;

import javax.annotation.Nullable;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_572;

/**
 * Client-side behaviour that each mod loader can override; every method defaults to vanilla
 * behaviour.
 */
public interface ClientLoaderHooks {

    default double entityReach(class_1657 player) {
        // Returns 6.0 when method_7337 is true and 3.0 otherwise.
        return player.method_7337() ? 6.0 : 3.0;
    }

    default String armorTexture(class_1297 wearer, class_1799 stack, String path, class_1304 slot, @Nullable String type) {
        return path;
    }

    default class_572<?> armorModel(class_1309 entity, class_1799 stack, class_1304 slot, class_572<?> base) {
        return base;
    }

    static ClientLoaderHooks get() {
        return Holder.instance;
    }

    /**
     * The last install wins; the volatile holder makes the new hooks visible to other threads.
     */
    static void install(ClientLoaderHooks hooks) {
        Holder.instance = hooks;
    }

    final class Holder {
        private Holder() {}
        // Falls back to the default hook behaviour until a loader installs its own.
        private static volatile ClientLoaderHooks instance = new ClientLoaderHooks() {};
    }
}
