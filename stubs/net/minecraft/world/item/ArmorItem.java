// Stand-in for Minecraft's ArmorItem: a material name and the slot it is worn in. Not the real class.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final EquipmentSlot slot;

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot) {
        this.material = material;
        this.slot = slot;
    }

    public ArmorMaterial getMaterial() { return material; }

    public EquipmentSlot getEquipmentSlot() { return slot; }
}
