// Stand-in.
package net.minecraftforge.event.entity.player;
public class AttackEntityEvent extends PlayerEvent {
    /**
     * Carries no target, unlike Forge, whose event also gives the attacked entity through
     * getTarget.
     */
    public AttackEntityEvent(net.minecraft.world.entity.player.Player p) { super(p); }
}
