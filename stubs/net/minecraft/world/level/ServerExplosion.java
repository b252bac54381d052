// Stand-in for Minecraft's ServerExplosion.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class ServerExplosion extends Explosion {
    public ServerExplosion(ServerLevel level, Vec3 center, float radius) {
        super(level, center, radius);
    }
}
