// Stand-in for Minecraft's Attribute: a named value with a default. Not the real class; only the members this project calls.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
