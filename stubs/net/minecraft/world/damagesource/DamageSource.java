// Stand-in.
package net.minecraft.world.damagesource;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
public record DamageSource(Entity getDirectEntity, Entity getEntity, Vec3 position) {
    public Vec3 getSourcePosition() { return position != null ? position : getDirectEntity != null ? getDirectEntity.position() : null; }
}
