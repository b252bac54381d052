// Stand-in for Minecraft's Items: the armour the stand-in world uses. Not the real class.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public final class Items {
    public static final Item IRON_HELMET = new ArmorItem(new ArmorMaterial("iron"), EquipmentSlot.HEAD);

    private Items() {}
}
