// Stand-in.
package net.minecraftforge.event.entity.living;
public class LivingKnockBackEvent extends LivingEvent {
    float s; double x, z;
    public LivingKnockBackEvent(net.minecraft.world.entity.LivingEntity e, float s, double x, double z) { super(e); this.s = s; this.x = x; this.z = z; }
    public float getStrength() { return s; }
    public double getRatioX() { return x; }
    /**
     * Has no setters, unlike Forge, where listeners can change strength and ratios.
     */
    public double getRatioZ() { return z; }
}
