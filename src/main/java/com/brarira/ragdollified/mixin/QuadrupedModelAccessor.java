package com.brarira.ragdollified.mixin;

import net.minecraft.class_597;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the private model parts of QuadrupedModel.
 */
@Mixin(class_597.class)
public interface QuadrupedModelAccessor {
    /**
     * The accessor strings are runtime field names and have to match the mapped model fields.
     */
    @Accessor("field_3538")
    class_630 ragdollified$body();

    @Accessor("field_3535")
    class_630 ragdollified$head();

    @Accessor("field_27477")
    class_630 ragdollified$leftHindLeg();

    @Accessor("field_27476")
    class_630 ragdollified$rightHindLeg();

    @Accessor("field_27479")
    class_630 ragdollified$leftFrontLeg();

    @Accessor("field_27478")
    class_630 ragdollified$rightFrontLeg();
}
