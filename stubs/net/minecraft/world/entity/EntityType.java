// Stand-in for Minecraft's EntityType: an id, a size and a factory.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    private static final Map<ResourceLocation, EntityType<?>> BY_ID = new HashMap<>();
    public static final EntityType<Player> PLAYER = new EntityType<>("player", 0.6F, 1.8F, null);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>("zombie", 0.6F, 1.95F, Zombie::new);
    public static final EntityType<Arrow> ARROW = new EntityType<>("arrow", 0.5F, 0.5F, Arrow::new);
    private final ResourceLocation id;
    final float width, height;
    private final BiFunction<EntityType<T>, Level, T> factory;
    private EntityType(String id, float width, float height, BiFunction<EntityType<T>, Level, T> factory) {
        this.id = new ResourceLocation(id);
        this.width = width;
        this.height = height;
        this.factory = factory;
        BY_ID.put(this.id, this);
    }
    public static ResourceLocation getKey(EntityType<?> type) { return type.id; }
    public static Optional<EntityType<?>> byString(String id) { return Optional.ofNullable(BY_ID.get(new ResourceLocation(id))); }
    /** Null for players, which are not made this way. */
    public T create(Level level) { return factory == null ? null : factory.apply(this, level); }
    @Override public String toString() { return id.toString(); }
}
