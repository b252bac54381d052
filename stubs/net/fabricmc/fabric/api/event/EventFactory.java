// Stand-in for Fabric's EventFactory.
package net.fabricmc.fabric.api.event;

public interface EventFactory {
    @SuppressWarnings("unchecked")
    static <T> Event<T> createArrayBacked(Class<? super T> type, java.util.function.Function<T[], T> invokerFactory) {
        return new Event<>((T[]) java.lang.reflect.Array.newInstance(type, 0), invokerFactory);
    }
}
