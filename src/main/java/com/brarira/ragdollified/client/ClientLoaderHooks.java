/*
 * Defines client hooks whose default methods give vanilla-style answers for reach, armor texture
 * and armor model, and keeps one shared implementation in a nested holder that install replaces
 * and get reads.
 */
package com.brarira.ragdollified.client;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.client.model.HumanoidModel;

public interface ClientLoaderHooks {

    default double entityReach(Player player) {
        // Returns 6.0 when isCreative is true and 3.0 otherwise.
        return player.isCreative() ? 6.0 : 3.0;
    }

    /**
     * By default the resolved texture path comes back as given, and type may be null.
     */
    default String armorTexture(Entity wearer, ItemStack stack, String path, EquipmentSlot slot, @Nullable String type) {
        return path;
    }

    default HumanoidModel<?> armorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> base) {
        return base;
    }

    static ClientLoaderHooks get() {
        return Holder.instance;
    }

    /**
     * Later get calls return these hooks, and because the field is volatile other threads see the
     * change too.
     */
    static void install(ClientLoaderHooks hooks) {
        Holder.instance = hooks;
    }

    final class Holder {
        private Holder() {}
        // Falls back to the default hook behaviour until a loader installs its own.
        private static volatile ClientLoaderHooks instance = new ClientLoaderHooks() {};
    }
}
