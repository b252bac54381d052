// Stand-in.
package net.minecraft.world.level;
public class ServerExplosion extends Explosion {
    public ServerExplosion(net.minecraft.server.level.ServerLevel l, net.minecraft.world.phys.Vec3 c, float r) { super(l, c, r); }
}
