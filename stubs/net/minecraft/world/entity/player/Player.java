// Stand-in.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
public class Player extends LivingEntity {
    final Map<Attribute, AttributeInstance> attributes = new HashMap<>(); public boolean creative;
    public Player(net.minecraft.world.level.Level l) { super(EntityType.PLAYER, l); }
    public boolean isCreative() { return creative; }
    /**
     * Creates any missing attribute at its default; Minecraft gives null instead.
     */
    public AttributeInstance getAttribute(Attribute a) { return attributes.computeIfAbsent(a, AttributeInstance::new); }
}
