/*
 * Mixes into Entity a per-instance CompoundTag, which ragdollified$persistentData() returns. The
 * tag is written under ragdollified:data at the end of saveWithoutId and replaced from that key at
 * the start of load. An entity loaded from a tag without the key gets an empty compound, because
 * getCompound gives an empty tag when the key is missing.
 */
package com.brarira.ragdollified.fabric.mixin;

import com.brarira.ragdollified.fabric.duck.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.*;

/** Gives every entity a data tag that is saved and loaded with it. */
@Mixin(Entity.class)
public abstract class EntityPersistentDataMixin implements PersistentDataHolder {
    @Unique private CompoundTag ragdollified$data = new CompoundTag();

    @Override
    public CompoundTag ragdollified$persistentData() { return ragdollified$data; }

    @Inject(method = "saveWithoutId", at = @At("RETURN"))
    private void ragdollified$save(CompoundTag tag, CallbackInfoReturnable<CompoundTag> cir) {
        tag.put("ragdollified:data", ragdollified$data);
    }

    @Inject(method = "load", at = @At("HEAD"))
    private void ragdollified$load(CompoundTag tag, CallbackInfo ci) {
        ragdollified$data = tag.getCompound("ragdollified:data");
    }
}
