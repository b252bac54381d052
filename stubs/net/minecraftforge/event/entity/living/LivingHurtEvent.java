// Stand-in.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
public class LivingHurtEvent extends LivingEvent {
    DamageSource s; float a;
    public LivingHurtEvent(LivingEntity e, DamageSource s, float a) { super(e); this.s = s; this.a = a; }
    public DamageSource getSource() { return s; }
    /**
     * Has no setAmount, unlike Forge, where a listener can change the damage.
     */
    public float getAmount() { return a; }
}
