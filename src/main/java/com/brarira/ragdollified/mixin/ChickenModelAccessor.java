/*
 * An accessor interface over ChickenModel. Mixin generates each getter to return the ModelPart
 * held in its named private field, which gives ragdoll code six parts without reflection.
 */
package com.brarira.ragdollified.mixin;

import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.geom.ModelPart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the private model parts of ChickenModel.
 */
@Mixin(ChickenModel.class)
public interface ChickenModelAccessor {
    /**
     * Field names are runtime identifiers, and a name that does not exist fails when the mixin is
     * applied.
     */
    @Accessor("field_3346")
    ModelPart ragdollified$body();

    @Accessor("field_3344")
    ModelPart ragdollified$head();

    @Accessor("field_27402")
    ModelPart ragdollified$leftLeg();

    @Accessor("field_27401")
    ModelPart ragdollified$rightLeg();

    @Accessor("field_27404")
    ModelPart ragdollified$leftWing();

    @Accessor("field_27403")
    ModelPart ragdollified$rightWing();
}
