// Stand-in for Fabric's Event.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.*;
import java.util.function.Function;

public final class Event<T> {
    final Function<T[], T> factory;
    T[] listeners;
    Event(T[] none, Function<T[], T> factory) { this.factory = factory; listeners = none; }
    /** Call with no arguments: Java passes an empty T[], whose type names the listener interface.
     * Listeners run in registration order; the first result other than PASS wins. */
    @SafeVarargs @SuppressWarnings("unchecked")
    public static <T> Event<T> inOrder(T... none) {
        var type = none.getClass().getComponentType();
        var pass = net.minecraft.world.InteractionResult.PASS;
        return new Event<>(none, ls -> (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            for (T l : ls) {
                try {
                    var r = m.invoke(l, args);
                    if (r != null && r != pass) return r;
                } catch (InvocationTargetException e) { throw e.getCause(); }
            }
            return pass; // void methods ignore it
        }));
    }
    public T invoker() { return factory.apply(listeners); }
    public synchronized void register(T l) { listeners = java.util.Arrays.copyOf(listeners, listeners.length + 1); listeners[listeners.length - 1] = l; }
}
