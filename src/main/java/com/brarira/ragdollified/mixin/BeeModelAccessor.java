/*
 * A Mixin accessor that returns the ModelPart stored in BeeModel's private field_20504, so ragdoll
 * code can reach it.
 */
package com.brarira.ragdollified.mixin;

import net.minecraft.client.model.BeeModel;
import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the bone model part of BeeModel.
 */
@Mixin(BeeModel.class)
public interface BeeModelAccessor {
    @Accessor("field_20504")
    ModelPart ragdollified$bone();
}
