// Stand-in for Minecraft's ResourceKey: a typed registry key. Not the real class; only the members this project calls.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
