// Stand-in.
package net.fabricmc.fabric.api.event;
public interface EventFactory {
    @SuppressWarnings("unchecked")
    static <T> Event<T> createArrayBacked(Class<? super T> t, java.util.function.Function<T[], T> f) { return new Event<>((T[]) java.lang.reflect.Array.newInstance(t, 0), f); }
}
