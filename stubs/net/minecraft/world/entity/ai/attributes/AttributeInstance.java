// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final double value;
    public AttributeInstance(Attribute attribute) { value = attribute.defaultValue(); }
    public double getValue() { return value; }
}
