// Stand-in for Minecraft's EntityType: an id, a size and a factory. Not the real class; only the members this project calls.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    private static final Map<ResourceLocation, EntityType<?>> BY_ID = new LinkedHashMap<>();

    public static final EntityType<Player> PLAYER = new EntityType<>("player", 0.6F, 1.8F, null);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>("zombie", 0.6F, 1.95F, Zombie::new);
    public static final EntityType<Arrow> ARROW = new EntityType<>("arrow", 0.5F, 0.5F, Arrow::new);

    private final ResourceLocation id;
    private final float width;
    private final float height;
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

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    /** A new entity of this type, not yet in the level; null for types that cannot be made so (players). */
    public T create(Level level) {
        if (factory == null) return null;
        T entity = factory.apply(this, level);
        entity.setLevel(level);
        return entity;
    }

    @Override
    public String toString() { return id.toString(); }
}
