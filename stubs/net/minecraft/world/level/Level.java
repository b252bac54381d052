// Stand-in.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
public class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(new ResourceLocation("overworld"));
    final boolean client; final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public long gameTime;
    public Level(boolean c) { client = c; }
    public boolean isClientSide() { return client; }
    /**
     * Always the overworld key, whatever the level; Minecraft returns each level's own dimension.
     */
    public ResourceKey<Level> dimension() { return OVERWORLD; }
    public BlockState getBlockState(BlockPos p) { return blocks.getOrDefault(p, Blocks.AIR); }
    public boolean setBlock(BlockPos p, BlockState s, int flags) { return blocks.put(p, s) != s; }
    public long getGameTime() { return gameTime; }
    public boolean addFreshEntity(Entity e) { e.setLevel(this); return entities.add(e); }
    public Entity getEntity(int id) { return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB b) { return entities.stream().filter(e -> c.isInstance(e) && e.getBoundingBox().intersects(b)).map(c::cast).toList(); }
}
