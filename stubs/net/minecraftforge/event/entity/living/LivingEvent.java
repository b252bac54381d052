// Stand-in.
package net.minecraftforge.event.entity.living;
import net.minecraft.world.entity.*;
public class LivingEvent extends net.minecraftforge.eventbus.api.Event {
    LivingEntity e;
    LivingEvent(LivingEntity e) { this.e = e; }
    public LivingEntity getEntity() { return e; }
}
