/*
 * Hooks ragdolls into Lambent's shadow pass without linking against it. register looks up the
 * ShadowCaster interface and LambentClient.shadowCaster by name, builds a dynamic proxy that
 * implements the interface, and hands it over. Each draw call on that proxy goes on to
 * ClientRagdollRenderer.drawForShadows.
 */
package com.brarira.ragdollified.client.compat;

import com.brarira.ragdollified.Ragdollified;
import com.brarira.ragdollified.client.ClientRagdollRenderer;
import com.brarira.ragdollified.platform.Platform;

import java.lang.reflect.Proxy;
import java.util.function.Predicate;

import net.minecraft.world.phys.Vec3;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;

/**
 * Optional cross-mod bridge to Lambent.
 * Resolved entirely by reflection so Ragdollified keeps no compile or runtime dependency
 * on Lambent, and does nothing when it is absent or has no ShadowCaster registry.
 */
public final class LambentCompat {

    /**
     * This is set before the mod check, so register runs its body at most once, whether Lambent is
     * present, absent, or the lookup fails.
     */
    private static boolean tried;

    private LambentCompat() {
    }

    public static void register() {
        if (tried) {
            return;
        }
        tried = true;
        if (!Platform.get().isModLoaded("lambent")) {
            return;
        }
        try {
            final Class<?> shadowCaster = Class.forName("com.brarira.lambent.api.ShadowCaster");
            // The handler dispatches on the method name alone. hashCode and equals use identity,
            // so the proxy acts as one distinct object, and any other method returns null.
            final Object caster = Proxy.newProxyInstance(
                    LambentCompat.class.getClassLoader(),
                    new Class<?>[]{shadowCaster},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "draw" -> {
                                draw(args);
                                return null;
                            }
                            case "hashCode" -> {
                                return System.identityHashCode(proxy);
                            }
                            case "equals" -> {
                                return proxy == args[0];
                            }
                            case "toString" -> {
                                return "Ragdollified ragdolls";
                            }
                            default -> {
                                return null;
                            }
                        }
                    });
            // shadowCaster is static, hence the null receiver.
            Class.forName("com.brarira.lambent.client.LambentClient")
                    .getMethod("shadowCaster", shadowCaster)
                    .invoke(null, caster);
        } catch (ReflectiveOperationException | LinkageError e) {
            // A missing class or method, a failed invocation or a linkage problem is logged and
            // swallowed, which leaves ragdolls out of Lambent's shadows.
            Ragdollified.LOGGER.info("Lambent has no shadow casters here, so ragdolls cast no shadow in its beams");
        }
    }

    /**
     * Arguments are unpacked by position as PoseStack, MultiBufferSource, Vec3, Float and
     * Predicate. Any other order fails with a ClassCastException.
     */
    private static void draw(final Object[] args) {
        ClientRagdollRenderer.drawForShadows(
                (PoseStack) args[0],
                (MultiBufferSource) args[1],
                (Vec3) args[2],
                (Float) args[3],
                (Predicate) args[4]);
    }
}
