// Stand-in for Minecraft's Player.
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
    public boolean creative;
    public Player(Level level) { super(EntityType.PLAYER, level); }
    public boolean isCreative() { return creative; }
    public AttributeInstance getAttribute(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }
}
