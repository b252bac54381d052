package com.brarira.ragdollified.fabric.duck;

import net.minecraft.nbt.CompoundTag;

/** Gives access to an entity's persistent data tag. */
public interface PersistentDataHolder {
    /**
     * Implemented on entities by mixin; the prefix avoids clashing with other mods' methods.
     */
    CompoundTag ragdollified$persistentData();
}
