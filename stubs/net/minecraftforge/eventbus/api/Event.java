// Stand-in.
package net.minecraftforge.eventbus.api;
public class Event {
    boolean canceled;
    /**
     * Accepts any event, unlike Forge, which throws when the event is not cancelable.
     */
    public void setCanceled(boolean c) { canceled = c; }
}
