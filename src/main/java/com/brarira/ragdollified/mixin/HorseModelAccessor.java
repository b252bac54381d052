/*
 * Exposes six private ModelPart fields of HorseModel through generated getters, one per named
 * field, for code that poses ragdolls.
 */
package com.brarira.ragdollified.mixin;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the private model parts of HorseModel.
 */
@Mixin(HorseModel.class)
public interface HorseModelAccessor {
    /**
     * Each getter returns the field's own object rather than a copy, so changes made through it
     * affect the model directly.
     */
    @Accessor("field_3305")
    ModelPart ragdollified$body();

    @Accessor("field_3307")
    ModelPart ragdollified$headParts();

    @Accessor("field_27426")
    ModelPart ragdollified$leftHindLeg();

    @Accessor("field_27425")
    ModelPart ragdollified$rightHindLeg();

    @Accessor("field_27428")
    ModelPart ragdollified$leftFrontLeg();

    @Accessor("field_27427")
    ModelPart ragdollified$rightFrontLeg();
}
