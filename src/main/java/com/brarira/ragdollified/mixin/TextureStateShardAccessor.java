package com.brarira.ragdollified.mixin;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Reads the cutout texture of a texture render state shard
 * ({@code class_4668$class_5939}) as an identifier. The target is an inner class that
 * cannot be referenced directly, so it is named by its runtime identifier in a string.
 */
@Mixin(targets = "net/minecraft/class_4668$class_5939")
public interface TextureStateShardAccessor {

    /**
     * Invokes the target's own method. The Optional is empty when the shard has no texture.
     */
    @Invoker("method_23564")
    Optional<ResourceLocation> ragdollified$cutoutTexture();
}
