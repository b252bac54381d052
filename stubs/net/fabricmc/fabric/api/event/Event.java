// Stand-in.
package net.fabricmc.fabric.api.event;
import java.lang.reflect.*;
import java.util.function.*;
public final class Event<T> {
    final Function<T[], T> f; T[] ls;
    Event(T[] none, Function<T[], T> f) { this.f = f; ls = none; }
    /** The first result other than PASS wins. */
    @SafeVarargs @SuppressWarnings("unchecked")
    public static <T> Event<T> inOrder(T... none) {
        var c = none.getClass().getComponentType();
        var pass = net.minecraft.world.InteractionResult.PASS;
        return new Event<>(none, ls -> (T) Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, (p, m, a) -> {
            for (T l : ls) try { var r = m.invoke(l, a); if (r != null && r != pass) return r; } catch (InvocationTargetException e) { throw e.getCause(); }
            return pass;
        }));
    }
    public T invoker() { return f.apply(ls); }
    /**
     * Lacks Fabric's register overload taking an event phase.
     */
    public synchronized void register(T l) { ls = java.util.Arrays.copyOf(ls, ls.length + 1); ls[ls.length - 1] = l; }
}
