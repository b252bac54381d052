// Stand-in for Forge's ForgeMod.
package net.minecraftforge.common;
import net.minecraft.world.entity.ai.attributes.Attribute;
public interface ForgeMod {
    java.util.function.Supplier<Attribute> ENTITY_REACH = () -> new Attribute("forge:entity_reach", 3.0);
}
