// Stand-in.
package net.minecraft.world.entity.projectile;
import net.minecraft.world.entity.*;
public class Projectile extends Entity {
    public Projectile(EntityType<? extends Projectile> t, net.minecraft.world.level.Level l) { super(t, l); }
}
