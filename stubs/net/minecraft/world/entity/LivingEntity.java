// Stand-in.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.world.item.*;
public class LivingEntity extends Entity {
    public final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    public float health = 20, yBodyRot; protected boolean dead;
    public LivingEntity(EntityType<? extends LivingEntity> t, net.minecraft.world.level.Level l) { super(t, l); }
    public boolean isDeadOrDying() { return health <= 0; }
    /**
     * Only sets the flag; Minecraft's death also drops loot and more.
     */
    public void die(net.minecraft.world.damagesource.DamageSource s) { dead = true; }
    public ItemStack getItemBySlot(EquipmentSlot s) { return items.getOrDefault(s, ItemStack.EMPTY); }
}
