// Stand-in.
package net.minecraftforge.event.entity.player;
import net.minecraft.world.entity.player.*;
public class PlayerInteractEvent extends PlayerEvent {
    /**
     * Subclasses carry only the player, unlike Forge, where they also give the hand and level.
     */
    PlayerInteractEvent(Player p) { super(p); }
    public static class RightClickBlock extends PlayerInteractEvent { public RightClickBlock(Player p) { super(p); } }
    public static class RightClickItem extends PlayerInteractEvent { public RightClickItem(Player p) { super(p); } }
    public static class EntityInteract extends PlayerInteractEvent { public EntityInteract(Player p) { super(p); } }
    public static class EntityInteractSpecific extends PlayerInteractEvent { public EntityInteractSpecific(Player p) { super(p); } }
    public static class LeftClickBlock extends PlayerInteractEvent { public LeftClickBlock(Player p) { super(p); } }
}
