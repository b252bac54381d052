// Stand-in.
package net.minecraft.world.item;
public class ArmorItem extends Item {
    final ArmorMaterial m;
    public ArmorItem(ArmorMaterial m) { this.m = m; }
    public ArmorMaterial getMaterial() { return m; }
}
