// Stand-in for Minecraft's DamageSource: who caused a hit and from where. Not the real class.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final Entity directEntity;
    private final Entity causingEntity;
    private final Vec3 sourcePosition;

    public DamageSource(@Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 sourcePosition) {
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
        this.sourcePosition = sourcePosition;
    }

    @Nullable
    public Entity getEntity() { return causingEntity; }

    @Nullable
    public Entity getDirectEntity() { return directEntity; }

    /** The given position, else the direct entity's. */
    @Nullable
    public Vec3 getSourcePosition() {
        return sourcePosition != null ? sourcePosition : directEntity != null ? directEntity.position() : null;
    }
}
