// Stand-in for Minecraft's AttributeInstance: one entity's value of an attribute. Not the real class.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double value;

    public AttributeInstance(Attribute attribute) { value = attribute.defaultValue(); }

    public double getValue() { return value; }

    public void setBaseValue(double value) { this.value = value; }
}
