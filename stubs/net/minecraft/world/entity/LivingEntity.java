// Stand-in for Minecraft's LivingEntity: health, death and worn items. Not the real class; only the members this project calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;
    protected boolean dead;
    public float yBodyRot;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = health; }

    public boolean isDeadOrDying() { return health <= 0.0F; }

    public boolean isAlive() { return !isRemoved() && !isDeadOrDying(); }

    /** Marks the entity dead; the mixins hook its head, the host calls the same hooks first. */
    public void die(DamageSource source) { dead = true; }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { items.put(slot, stack); }
}
