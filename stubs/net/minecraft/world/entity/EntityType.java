// Stand-in.
package net.minecraft.world.entity;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public final class EntityType<T extends Entity> {
    static final Map<ResourceLocation, EntityType<?>> BY_ID = new HashMap<>();
    public static final EntityType<Player> PLAYER = new EntityType<>("player", 0.6F, 1.8F, null);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>("zombie", 0.6F, 1.95F, Zombie::new);
    final ResourceLocation id; final float width, height; final BiFunction<EntityType<T>, Level, T> factory;
    EntityType(String i, float w, float h, BiFunction<EntityType<T>, Level, T> f) { id = new ResourceLocation(i); width = w; height = h; factory = f; BY_ID.put(id, this); }
    public static ResourceLocation getKey(EntityType<?> t) { return t.id; }
    public static Optional<EntityType<?>> byString(String i) { return Optional.ofNullable(BY_ID.get(new ResourceLocation(i))); }
    public T create(Level l) { return factory == null ? null : factory.apply(this, l); }
    public String toString() { return id.toString(); }
}
