// Stand-in for Minecraft's Level: a block map and the entities in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    private final boolean clientSide;
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(new net.minecraft.resources.ResourceLocation("overworld"));
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public long gameTime;
    public Level(boolean clientSide) { this.clientSide = clientSide; }
    public boolean isClientSide() { return clientSide; }
    public ResourceKey<Level> dimension() { return OVERWORLD; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR); }
    public boolean setBlock(BlockPos pos, BlockState state, int flags) { return blocks.put(pos, state) != state; }
    public long getGameTime() { return gameTime; }
    public boolean addFreshEntity(Entity entity) { entity.setLevel(this); return entities.add(entity); }
    public Entity getEntity(int id) { return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null); }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).toList();
    }
    public List<? extends Player> players() { return getEntitiesOfClass(Player.class, new AABB(-3e7, -3e7, -3e7, 3e7, 3e7, 3e7)); }
}
