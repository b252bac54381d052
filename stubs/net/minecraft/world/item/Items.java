// Stand-in.
package net.minecraft.world.item;
public interface Items {
    Item IRON_HELMET = new ArmorItem(new ArmorMaterial("iron"));
}
