package com.brarira.ragdollified.mixin;

import net.minecraft.class_558;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the private model parts of ChickenModel.
 */
@Mixin(class_558.class)
public interface ChickenModelAccessor {
    /**
     * Each accessor string names a runtime field. A wrong name fails when the mixin is applied,
     * not at compile time.
     */
    @Accessor("field_3346")
    class_630 ragdollified$body();

    @Accessor("field_3344")
    class_630 ragdollified$head();

    @Accessor("field_27402")
    class_630 ragdollified$leftLeg();

    @Accessor("field_27401")
    class_630 ragdollified$rightLeg();

    @Accessor("field_27404")
    class_630 ragdollified$leftWing();

    @Accessor("field_27403")
    class_630 ragdollified$rightWing();
}
