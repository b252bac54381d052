// Stand-in for Minecraft's Item. Not the real class.
package net.minecraft.world.item;

public class Item {
}
