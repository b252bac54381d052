/*
 * Holds typed values in the order they were declared. Each value registers itself when built,
 * together with the section current at that moment, and the spec keeps per-section comments. A
 * loader binding walks values(), feeds each raw file value to accept(), and installs a reloader
 * that reload() runs. Listeners run on both loaded() and reloaded(). Each value checks its raw
 * input, and a rejected or missing input leaves the default.
 */
package com.brarira.ragdollified.config;

import java.util.*;
import java.util.function.*;

/** Typed values in commented sections; the loader binds it to a file, hands it values and reports (re)loads. */
public final class ConfigSpec {

    private final List<ConfigValue<?>> values = new ArrayList<>();
    private final Map<String, List<String>> sectionComments = new HashMap<>();
    private final List<Runnable> listeners = new ArrayList<>();
    /**
     * A no-op until a loader binds the spec, so calling reload() before binding does nothing.
     */
    private Runnable reloader = () -> {};
    /**
     * Empty until section() is first called; values made before that have no section.
     */
    private String section = "";

    /** Values made after this call go in the named section. */
    public void section(String name, String... comment) {
        section = name;
        // Naming an existing section again replaces its comment, and later values go back into it.
        sectionComments.put(name, List.of(comment));
    }

    /**
     * The live list, not a copy.
     */
    public List<ConfigValue<?>> values() { return values; }

    public List<String> sectionComment(String path) { return sectionComments.getOrDefault(path, List.of()); }

    /** How the loader's binding re-reads the file. */
    public void reloadWith(Runnable reloader) { this.reloader = reloader; }
    public void reload() { reloader.run(); }

    /** Runs after each load and reload. */
    public void addListener(Runnable listener) { listeners.add(listener); }
    /**
     * Both run the same listeners, in the order they were added.
     */
    public void loaded() { listeners.forEach(Runnable::run); }
    public void reloaded() { listeners.forEach(Runnable::run); }

    public abstract static class ConfigValue<T> {
        private final String section, key;
        private final List<String> comment;
        private final T defaultValue;
        /** The raw value as T when valid, else null. */
        private final Function<Object, T> check;
        /**
         * volatile, so a value set on one thread is seen by readers on any other.
         */
        private volatile T value;

        ConfigValue(ConfigSpec spec, String key, T defaultValue, String[] comment, Function<Object, T> check) {
            // Takes the spec's current section, which is why section() must come before the values
            // it owns.
            this.section = spec.section;
            this.key = key;
            this.comment = List.of(comment);
            // Starts as the default until a loader or a sync calls accept().
            this.defaultValue = value = defaultValue;
            // Every check returns null for a null raw value, so a missing key also falls back on
            // the default.
            this.check = check;
            // Registration happens in the constructor, so every value built against this spec
            // shows up in values().
            spec.values.add(this);
        }

        public String section() { return section; }
        public String key() { return key; }
        public List<String> comment() { return comment; }
        public T getDefault() { return defaultValue; }
        public T get() { return value; }

        /** A raw value of the wrong type or out of range gives the default. */
        public void accept(Object raw) { value = Objects.requireNonNullElse(check.apply(raw), defaultValue); }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        public BooleanValue(ConfigSpec spec, String key, boolean defaultValue, String... comment) {
            super(spec, key, defaultValue, comment, raw -> raw instanceof Boolean b ? b : null);
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        private final int min, max;

        /**
         * With a range of 1 to 512, Long 600 and Double 2.5 both give null, while Double 2.0
         * passes as 2.
         */
        public IntValue(ConfigSpec spec, String key, int defaultValue, int min, int max, String... comment) {
            // TOML integers arrive as Long; a fraction is no int.
            super(spec, key, defaultValue, comment, raw -> raw instanceof Number n && n.doubleValue() == n.longValue()
                    && n.longValue() >= min && n.longValue() <= max ? n.intValue() : null);
            this.min = min;
            this.max = max;
        }

        public int min() { return min; }
        public int max() { return max; }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        private final double min, max;

        public DoubleValue(ConfigSpec spec, String key, double defaultValue, double min, double max, String... comment) {
            // Nothing here tests for whole numbers: any Number in range is widened, so a TOML
            // integer 3 becomes 3.0.
            super(spec, key, defaultValue, comment, raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max
                    ? n.doubleValue() : null);
            this.min = min;
            this.max = max;
        }

        public double min() { return min; }
        public double max() { return max; }
    }

    public static final class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        public EnumValue(ConfigSpec spec, String key, E defaultValue, String... comment) {
            // Accepts only an instance of the enum class itself; a string naming a constant is not
            // converted and falls back on the default.
            super(spec, key, defaultValue, comment, raw -> defaultValue.getDeclaringClass().isInstance(raw) ? defaultValue.getDeclaringClass().cast(raw) : null);
        }
    }

    public static final class ListValue extends ConfigValue<List<String>> {
        private final Predicate<Object> validator;

        public ListValue(ConfigSpec spec, String key, List<String> defaultValue, Predicate<Object> validator, String... comment) {
            // The default is kept as an immutable copy. An accepted list becomes an unmodifiable
            // list of each element's String form, and one element failing the validator rejects
            // the whole list.
            super(spec, key, List.copyOf(defaultValue), comment, raw -> raw instanceof List<?> list && list.stream().allMatch(validator)
                    ? list.stream().map(String::valueOf).toList() : null);
            this.validator = validator;
        }

        public Predicate<Object> validator() { return validator; }
    }
}
