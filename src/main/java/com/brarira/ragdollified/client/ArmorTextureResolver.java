/*
 * Builds vanilla's armour texture path from the item's material name and lets the loader's hook
 * swap it. Each distinct resulting path is parsed once and cached until the next resource reload.
 */
package com.brarira.ragdollified.client;

import com.brarira.ragdollified.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

/** The texture an armour piece is drawn with: vanilla's path, which the loader's hook may replace. */
public final class ArmorTextureResolver {

    private static final Map<String, ResourceLocation> CACHE = new HashMap<>();

    public static final ResourceLocation RELOAD_ID = new ResourceLocation(Ragdollified.MOD_ID, "armor_textures");
    public static final ResourceManagerReloadListener RELOAD_LISTENER = manager -> CACHE.clear();

    private ArmorTextureResolver() {}

    public static ResourceLocation resolve(Entity wearer, ItemStack stack, EquipmentSlot slot) {
        // The stack must hold an ArmorItem. For example, a material named iron gives
        // minecraft:textures/models/armor/iron_layer_1.png, or _layer_2 for leggings.
        ResourceLocation material = new ResourceLocation(((ArmorItem) stack.getItem()).getMaterial().getName());
        // Leggings use the inner layer.
        String path = material.getNamespace() + ":textures/models/armor/" + material.getPath() + "_layer_"
                + (slot == EquipmentSlot.LEGS ? 2 : 1) + ".png";
        return CACHE.computeIfAbsent(ClientLoaderHooks.get().armorTexture(wearer, stack, path, slot, null), ResourceLocation::new);
    }
}
