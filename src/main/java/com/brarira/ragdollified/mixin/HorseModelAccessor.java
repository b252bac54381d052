package com.brarira.ragdollified.mixin;

import net.minecraft.class_549;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the private model parts of HorseModel.
 */
@Mixin(class_549.class)
public interface HorseModelAccessor {
    /**
     * headParts is kept as its own name and returns one part, the head group.
     */
    @Accessor("field_3305")
    class_630 ragdollified$body();

    @Accessor("field_3307")
    class_630 ragdollified$headParts();

    /**
     * Leg pairs are named from the model's side, so left and right must not be swapped.
     */
    @Accessor("field_27426")
    class_630 ragdollified$leftHindLeg();

    @Accessor("field_27425")
    class_630 ragdollified$rightHindLeg();

    @Accessor("field_27428")
    class_630 ragdollified$leftFrontLeg();

    @Accessor("field_27427")
    class_630 ragdollified$rightFrontLeg();
}
