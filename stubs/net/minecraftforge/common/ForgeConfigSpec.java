// Stand-in.
package net.minecraftforge.common;
import com.electronwill.nightconfig.core.*;
import java.util.*;
import java.util.function.*;
public class ForgeConfigSpec {
    List<ConfigValue<?>> vs = new ArrayList<>(); CommentedConfig config;
    public void setConfig(CommentedConfig c) { config = c; afterReload(); }
    public void afterReload() {
        var bad = vs.stream().filter(v -> v.read.apply(config.get(v.path)) == null).toList();
        bad.forEach(v -> config.set(v.path, v.def));
        if (!bad.isEmpty() && config instanceof com.electronwill.nightconfig.core.file.FileConfig f) f.save();
    }
    public class ConfigValue<T> {
        List<String> path; Object def; Function<Object, T> read;
        ConfigValue(List<String> p, Object d, Function<Object, T> r) { path = p; def = d; read = r; vs.add(this); }
        public T get() { T v = read.apply(config.get(path)); return v != null ? v : read.apply(def); }
    }
    public static class Builder {
        List<String> at = new ArrayList<>(); ForgeConfigSpec s = new ForgeConfigSpec();
        /**
         * Drops the comment, unlike Forge, which writes it above the entry in the saved file.
         */
        public Builder comment(String... c) { return this; }
        public Builder translation(String k) { return this; }
        public Builder push(String p) { at.add(p); return this; }
        public Builder pop(int n) { at.subList(at.size() - n, at.size()).clear(); return this; }
        <T> ConfigValue<T> def(List<String> p, Object d, Function<Object, T> r) { var q = new ArrayList<>(at); q.addAll(p); return s.new ConfigValue<>(q, d, r); }
        @SuppressWarnings("unchecked")
        public <T> ConfigValue<T> define(List<String> p, T d) { return def(p, d, o -> d.getClass().isInstance(o) ? (T) o : null); }
        public ConfigValue<Integer> defineInRange(List<String> p, int d, int min, int max) { return def(p, d, o -> o instanceof Integer i && i >= min && i <= max ? i : null); }
        public ConfigValue<Double> defineInRange(List<String> p, double d, double min, double max) { return def(p, d, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null); }
        public <E extends Enum<E>> ConfigValue<E> defineEnum(List<String> p, E d) { return def(p, d.name(), o -> Arrays.stream(d.getDeclaringClass().getEnumConstants()).filter(e -> e.name().equals(o)).findAny().orElse(null)); }
        public ConfigValue<List<?>> defineListAllowEmpty(List<String> p, Supplier<?> d, Predicate<Object> ok) { return def(p, d.get(), o -> o instanceof List<?> l && l.stream().allMatch(ok) ? l : null); }
        public ForgeConfigSpec build() { return s; }
    }
}
