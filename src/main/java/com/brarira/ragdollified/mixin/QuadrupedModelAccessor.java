/*
 * Gives ragdoll code the six private ModelPart fields of QuadrupedModel. Mixin implements each
 * method as a plain read of the field named in its annotation.
 */
package com.brarira.ragdollified.mixin;

import net.minecraft.client.model.QuadrupedModel;
import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the private model parts of QuadrupedModel.
 */
@Mixin(QuadrupedModel.class)
public interface QuadrupedModelAccessor {
    /**
     * A misspelled identifier does not fall back to anything. Applying the mixin fails instead.
     */
    @Accessor("field_3538")
    ModelPart ragdollified$body();

    @Accessor("field_3535")
    ModelPart ragdollified$head();

    @Accessor("field_27477")
    ModelPart ragdollified$leftHindLeg();

    @Accessor("field_27476")
    ModelPart ragdollified$rightHindLeg();

    @Accessor("field_27479")
    ModelPart ragdollified$leftFrontLeg();

    @Accessor("field_27478")
    ModelPart ragdollified$rightFrontLeg();
}
