package com.brarira.ragdollified.mixin;

import net.minecraft.client.renderer.RenderStateShard;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the name field of a render state shard ({@code RenderStateShard}).
 */
@Mixin(RenderStateShard.class)
public interface RenderStateShardAccessor {

    /**
     * Gives the shard's name string, which lets shards be told apart without type checks.
     */
    @Accessor("field_21363")
    String ragdollified$name();
}
