// Stand-in for Minecraft's ArmorItem.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    public ArmorItem(ArmorMaterial material) { this.material = material; }
    public ArmorMaterial getMaterial() { return material; }
}
