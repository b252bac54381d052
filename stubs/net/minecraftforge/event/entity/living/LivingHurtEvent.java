// Stand-in for Forge's LivingHurtEvent.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
public class LivingHurtEvent extends LivingEvent {
    DamageSource s; float a;
    public LivingHurtEvent(LivingEntity e, DamageSource s, float a) { super(e); this.s = s; this.a = a; }
    public DamageSource getSource() { return s; }
    public float getAmount() { return a; }
}
