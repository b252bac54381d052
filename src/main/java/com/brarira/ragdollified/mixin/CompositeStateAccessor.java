package com.brarira.ragdollified.mixin;

import com.google.common.collect.ImmutableList;

import net.minecraft.client.renderer.RenderStateShard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the shard list of a composite render state. The target is an inner class that
 * cannot be referenced directly, so it is named by its runtime identifier in a string.
 */
@Mixin(targets = "net/minecraft/class_1921$class_4688")
public interface CompositeStateAccessor {
    /**
     * Returns the shard list held by the composite state. Render state shards are read from it in
     * order.
     */
    @Accessor("field_21422")
    ImmutableList<RenderStateShard> ragdollified$states();
}
