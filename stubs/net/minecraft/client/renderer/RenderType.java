// Stand-in.
package net.minecraft.client.renderer;
import net.minecraft.resources.*;
public class RenderType extends RenderStateShard {
    RenderType(String n) { super(n); }
    public static RenderType entityCutoutNoCull(ResourceLocation t) { return new RenderType("entity_cutout_no_cull[" + t + "]"); }
    public static RenderType armorCutoutNoCull(ResourceLocation t) { return new RenderType("armor_cutout_no_cull[" + t + "]"); }
    public static RenderType lines() { return new RenderType("lines"); }
    public boolean equals(Object o) { return o instanceof RenderType t && t.name.equals(name); }
    public int hashCode() { return name.hashCode(); }
}
