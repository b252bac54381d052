// Stand-in for Minecraft's DamageSource: who caused a hit and from where.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record DamageSource(Entity getDirectEntity, Entity getEntity, Vec3 position) {
    /** The given position, else the direct entity's; null when neither. */
    public Vec3 getSourcePosition() { return position != null ? position : getDirectEntity != null ? getDirectEntity.position() : null; }
}
