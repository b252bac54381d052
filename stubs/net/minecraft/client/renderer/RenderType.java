// Stand-in for Minecraft's RenderType: a name and, for textured types, its texture. Not the real class.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard {
    private final ResourceLocation texture;

    private RenderType(String name, ResourceLocation texture) {
        super(name);
        this.texture = texture;
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }

    public static RenderType armorCutoutNoCull(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }

    public static RenderType lines() { return new RenderType("lines", null); }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType t && t.name.equals(name) && Objects.equals(t.texture, texture);
    }

    @Override
    public int hashCode() { return Objects.hash(name, texture); }

    @Override
    public String toString() { return texture == null ? name : name + "[" + texture + "]"; }
}
