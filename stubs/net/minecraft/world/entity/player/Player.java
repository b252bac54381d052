// Stand-in for Minecraft's Player. Not the real class; only the members this project calls.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private boolean creative;

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public boolean isCreative() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    /** Null when the player has no such attribute. */
    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.computeIfAbsent(attribute, a -> a.defaultValue() < 0 ? null : new AttributeInstance(a));
    }
}
