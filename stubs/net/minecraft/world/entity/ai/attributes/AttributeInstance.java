// Stand-in.
package net.minecraft.world.entity.ai.attributes;
public record AttributeInstance(double getValue) {
    public AttributeInstance(Attribute a) { this(a.defaultValue()); }
}
