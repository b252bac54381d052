// Stand-in.
package net.minecraft.world.entity.projectile;
import net.minecraft.world.entity.*;
public class Arrow extends Projectile {
    public Arrow(EntityType<? extends Arrow> t, net.minecraft.world.level.Level l) { super(t, l); }
}
