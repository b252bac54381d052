package com.brarira.ragdollified.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A loader-neutral config: sections with comments and typed values with defaults and limits. The loader binds it to
 * a file ({@code Platform.bindConfig}), hands each value over through {@link ConfigValue#accept}, and reports loads
 * and reloads, which run the spec's listeners.
 */
public final class ConfigSpec {

    private final List<ConfigValue<?>> values = new ArrayList<>();
    private final Map<String, List<String>> sectionComments = new HashMap<>();
    private final List<Runnable> listeners = new ArrayList<>();
    private Runnable reloader = () -> {};
    private String section = "";

    /** Values defined after this call go in the named section. */
    public void section(String name, String... comment) {
        section = name;
        sectionComments.put(name, List.of(comment));
    }

    public BooleanValue define(String key, boolean defaultValue, String... comment) {
        return add(new BooleanValue(section, key, List.of(comment), defaultValue));
    }

    public IntValue defineInRange(String key, int defaultValue, int min, int max, String... comment) {
        return add(new IntValue(section, key, List.of(comment), defaultValue, min, max));
    }

    public DoubleValue defineInRange(String key, double defaultValue, double min, double max, String... comment) {
        return add(new DoubleValue(section, key, List.of(comment), defaultValue, min, max));
    }

    public ListValue defineList(String key, List<String> defaultValue, Predicate<Object> validator, String... comment) {
        return add(new ListValue(section, key, List.of(comment), defaultValue, validator));
    }

    private <V extends ConfigValue<?>> V add(V value) {
        values.add(value);
        return value;
    }

    public List<ConfigValue<?>> values() {
        return values;
    }

    /** The comment of a section path such as "a" or "a.b"; empty when it has none. */
    public List<String> sectionComment(String path) {
        return sectionComments.getOrDefault(path, List.of());
    }

    /** How {@link #reload()} re-reads the bound file; set by the loader's binding. */
    public void reloadWith(Runnable reloader) {
        this.reloader = reloader;
    }

    /** Re-reads the bound file now; does nothing while the spec is unbound. */
    public void reload() {
        reloader.run();
    }

    /** Runs after each load and reload. */
    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void loaded() {
        listeners.forEach(Runnable::run);
    }

    public void reloaded() {
        listeners.forEach(Runnable::run);
    }

    /** One value: where it lives, its comment and default, and its current value. */
    public abstract static class ConfigValue<T> {
        private final String section;
        private final String key;
        private final List<String> comment;
        private final T defaultValue;
        private volatile T value;

        ConfigValue(String section, String key, List<String> comment, T defaultValue) {
            this.section = section;
            this.key = key;
            this.comment = comment;
            this.defaultValue = value = defaultValue;
        }

        public String section() { return section; }

        public String key() { return key; }

        public List<String> comment() { return comment; }

        public T getDefault() { return defaultValue; }

        public T get() { return value; }

        /** Takes the loader's raw value; one of the wrong type or out of range leaves the default. */
        public void accept(Object raw) {
            T checked = check(raw);
            value = checked != null ? checked : defaultValue;
        }

        /** The raw value as this type when valid, else null. */
        abstract T check(Object raw);
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String section, String key, List<String> comment, boolean defaultValue) {
            super(section, key, comment, defaultValue);
        }

        @Override
        Boolean check(Object raw) {
            return raw instanceof Boolean b ? b : null;
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(String section, String key, List<String> comment, int defaultValue, int min, int max) {
            super(section, key, comment, defaultValue);
            this.min = min;
            this.max = max;
        }

        public int min() { return min; }

        public int max() { return max; }

        @Override
        Integer check(Object raw) {
            // TOML integers arrive as Long; a fraction is no int.
            return raw instanceof Number n && n.doubleValue() == n.longValue() && n.longValue() >= min && n.longValue() <= max
                    ? n.intValue() : null;
        }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(String section, String key, List<String> comment, double defaultValue, double min, double max) {
            super(section, key, comment, defaultValue);
            this.min = min;
            this.max = max;
        }

        public double min() { return min; }

        public double max() { return max; }

        @Override
        Double check(Object raw) {
            return raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null;
        }
    }

    /** No value of the mod's is an enum; the type is here for loaders that bind one. */
    public static final class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        EnumValue(String section, String key, List<String> comment, E defaultValue) {
            super(section, key, comment, defaultValue);
        }

        @Override
        E check(Object raw) {
            return getDefault().getDeclaringClass().isInstance(raw) ? getDefault().getDeclaringClass().cast(raw) : null;
        }
    }

    public static final class ListValue extends ConfigValue<List<String>> {
        private final Predicate<Object> validator;

        ListValue(String section, String key, List<String> comment, List<String> defaultValue, Predicate<Object> validator) {
            super(section, key, comment, List.copyOf(defaultValue));
            this.validator = validator;
        }

        /** Checks each element. */
        public Predicate<Object> validator() { return validator; }

        @Override
        List<String> check(Object raw) {
            return raw instanceof List<?> list && list.stream().allMatch(validator) ? list.stream().map(String::valueOf).toList() : null;
        }
    }
}
