// Stand-in for Minecraft's ArmorMaterial: here only its name. Not the real class.
package net.minecraft.world.item;

public record ArmorMaterial(String getName) {
}
