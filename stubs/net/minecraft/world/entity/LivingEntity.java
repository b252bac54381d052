// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    public float health = 20, yBodyRot;
    protected boolean dead;
    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public boolean isDeadOrDying() { return health <= 0; }
    public void die(DamageSource source) { dead = true; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.EMPTY); }
}
