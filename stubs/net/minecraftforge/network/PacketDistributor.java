// Stand-in.
package net.minecraftforge.network;
import java.util.function.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public record PacketDistributor<T>(Function<T, Predicate<ServerPlayer>> f) {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(t -> t::equals);
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>(t -> p -> p.level().dimension().equals(t.dim) && p.position().distanceTo(new net.minecraft.world.phys.Vec3(t.x, t.y, t.z)) <= t.r);
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(t -> p -> true);
    /**
     * Picks every player in the entity's level, unlike Forge, which picks only players tracking
     * the entity and the entity itself.
     */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(t -> p -> p.level() == t.level());
    public PacketTarget with(Supplier<T> s) { return new PacketTarget(f.apply(s.get())); }
    public PacketTarget noArg() { return with(() -> null); }
    public record TargetPoint(double x, double y, double z, double r, net.minecraft.resources.ResourceKey<Level> dim) {}
    public record PacketTarget(Predicate<ServerPlayer> test) {}
}
