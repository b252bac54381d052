// Stand-in.
package net.minecraftforge.event.entity;
import net.minecraft.world.entity.*;
public class EntityJoinLevelEvent extends net.minecraftforge.eventbus.api.Event {
    Entity e;
    public EntityJoinLevelEvent(Entity e) { this.e = e; }
    public Entity getEntity() { return e; }
}
