// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public final class Items {
    public static final Item IRON_HELMET = new ArmorItem(new ArmorMaterial("iron"));
    private Items() {}
}
