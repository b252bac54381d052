package com.brarira.ragdollified.mixin;

import net.minecraft.class_4495;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the bone model part of BeeModel.
 */
@Mixin(class_4495.class)
public interface BeeModelAccessor {
    /**
     * The name is the runtime field identifier and must track the mapped field.
     */
    @Accessor("field_20504")
    class_630 ragdollified$bone();
}
