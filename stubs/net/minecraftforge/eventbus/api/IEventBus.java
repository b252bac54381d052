// Stand-in.
package net.minecraftforge.eventbus.api;
import java.util.*;
import java.util.function.*;
public interface IEventBus {
    <T extends Event> void addListener(EventPriority p, boolean receiveCancelled, Class<T> t, Consumer<T> l);
    boolean post(Event e);
    default <T extends Event> void addListener(Consumer<T> l) { addListener(EventPriority.NORMAL, l); }
    @SuppressWarnings("unchecked")
    default <T extends Event> void addListener(EventPriority p, Consumer<T> l) { addListener(p, false, (Class<T>) net.jodah.typetools.TypeResolver.resolveRawArgument(Consumer.class, l.getClass()), l); }
    /** By priority, then registration; once cancelled, only to listeners taking cancelled events. */
    class Bus implements IEventBus {
        record L(EventPriority p, Consumer<Event> c) {}
        List<L> ls = new ArrayList<>();
        public <T extends Event> void addListener(EventPriority p, boolean rc, Class<T> t, Consumer<T> c) { ls.add(new L(p, e -> { if (t.isInstance(e) && (rc || !e.canceled)) c.accept(t.cast(e)); })); }
        public boolean post(Event e) { ls.stream().sorted(Comparator.comparing(L::p)).toList().forEach(l -> l.c.accept(e)); return e.canceled; }
    }
}
