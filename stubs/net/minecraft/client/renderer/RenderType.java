// Stand-in for Minecraft's RenderType: a name and, for textured types, its texture.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard {
    private RenderType(String name, ResourceLocation texture) { super(texture == null ? name : name + "[" + texture + "]"); }
    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
    public static RenderType armorCutoutNoCull(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }
    public static RenderType lines() { return new RenderType("lines", null); }
    @Override public boolean equals(Object o) { return o instanceof RenderType t && t.name.equals(name); }
    @Override public int hashCode() { return name.hashCode(); }
}
