// Stand-in.
package net.minecraftforge.common;
import net.minecraft.world.entity.ai.attributes.*;
public interface ForgeMod {
    /**
     * Each get() builds a new Attribute, unlike Forge, whose registry object returns one
     * registered instance.
     */
    java.util.function.Supplier<Attribute> ENTITY_REACH = () -> new Attribute("forge:entity_reach", 3.0);
}
