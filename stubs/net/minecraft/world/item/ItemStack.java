// Stand-in for Minecraft's ItemStack: an item, or empty. Not the real class; only the members this project calls.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;

    public ItemStack(Item item) { this.item = item; }

    public boolean isEmpty() { return item == null; }

    public Item getItem() { return item; }
}
