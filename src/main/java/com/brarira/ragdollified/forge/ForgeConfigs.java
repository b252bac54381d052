/*
 * Turns the loader-neutral config spec into a Forge config, registers it with the owning mod, and
 * keeps the spec's values in step with the file. bind walks the spec's values in order and opens
 * or closes nested builder sections as each value's dotted section changes. It defines each value
 * by its concrete kind and records one copy-back closure per value. Those closures push the built
 * values into the spec on Forge's Loading and Reloading events for this spec, and on a manual
 * reload that re-reads the file first.
 */
package com.brarira.ragdollified.forge;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.brarira.ragdollified.config.ConfigSpec;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;

/** Binds the loader-neutral {@link ConfigSpec} through Forge's own {@code ForgeConfigSpec} and {@code ModConfig}. */
final class ForgeConfigs {
    private ForgeConfigs() {}

    /** Builds, registers, and wires a config for {@code modId}. Returns false if the container isn't found. */
    static boolean bind(ConfigSpec spec, String modId, String fileName, boolean client) {
        ModContainer container = ModList.get().getModContainerById(modId).orElse(null);
        // Returns false when the id is unknown or the container is not an FML Java container,
        // because its event bus is needed further down.
        if (!(container instanceof FMLModContainer modContainer)) return false;

        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        List<Runnable> copyBack = new ArrayList<>();
        // Tracks the builder's current nesting; when a value's section differs, all open levels
        // are popped and the whole new path is pushed, e.g. moving from a.b to a.c pops 2 and
        // pushes a then c.
        List<String> openSection = List.of();
        for (ConfigSpec.ConfigValue<?> value : spec.values()) {
            // An empty section means the root; "render.detail" becomes [render, detail].
            List<String> path = value.section().isEmpty() ? List.of() : List.of(value.section().split("\\."));
            if (!path.equals(openSection)) {
                if (!openSection.isEmpty()) builder.pop(openSection.size());
                for (int i = 0; i < path.size(); i++) {
                    List<String> prefix = path.subList(0, i + 1);
                    // Section comments are looked up by cumulative dotted prefix, so for a.b the
                    // lookups are "a" and then "a.b".
                    List<String> comment = spec.sectionComment(String.join(".", prefix));
                    if (!comment.isEmpty()) builder.comment(comment.toArray(String[]::new));
                    builder.translation(translationKey(modId, String.join(".", prefix)));
                    builder.push(path.get(i));
                }
                openSection = path;
            }
            if (!value.comment().isEmpty()) builder.comment(value.comment().toArray(String[]::new));
            // E.g. mod id "ragdollified", section "render" and key "max count" give
            // "ragdollified.configuration.render.max_count".
            builder.translation(translationKey(modId,
                value.section().isEmpty() ? value.key() : value.section() + "." + value.key()));
            ForgeConfigSpec.ConfigValue<?> built = define(builder, value);
            // The closure reads the built value when it runs, so it copies whatever Forge has
            // loaded at that moment.
            copyBack.add(() -> value.accept(built.get()));
        }
        // Pops the last open section so the builder's nesting is back at the root before build.
        if (!openSection.isEmpty()) builder.pop(openSection.size());

        ForgeConfigSpec forgeSpec = builder.build();
        ModConfig config = new ModConfig(client ? ModConfig.Type.CLIENT : ModConfig.Type.COMMON, forgeSpec, container, fileName);
        container.addConfig(config);

        spec.reloadWith(() -> {
            // Re-read the file and refresh the built spec's cached values before copying them back.
            if (config.getConfigData() instanceof FileConfig file) {
                // A manual reload does nothing, and does not call reloaded, unless the config data
                // is file-backed.
                file.load();
                forgeSpec.afterReload();
                copyBack.forEach(Runnable::run);
                spec.reloaded();
            }
        });
        // Runs only for this config's ModConfigEvent, so values sync from the correct spec.
        modContainer.getEventBus().addListener((ModConfigEvent.Loading event) -> {
            // Mod-bus listeners see events for every config of the mod, so the identity check
            // limits this to the spec built here.
            if (event.getConfig().getSpec() == forgeSpec) {
                copyBack.forEach(Runnable::run);
                spec.loaded();
            }
        });
        modContainer.getEventBus().addListener((ModConfigEvent.Reloading event) -> {
            if (event.getConfig().getSpec() == forgeSpec) {
                copyBack.forEach(Runnable::run);
                spec.reloaded();
            }
        });
        return true;
    }

    private static String translationKey(String modId, String path) {
        return modId + ".configuration." + path.replace(' ', '_');
    }

    private static ForgeConfigSpec.ConfigValue<?> define(ForgeConfigSpec.Builder builder, ConfigSpec.ConfigValue<?> value) {
        // Dots in the key itself add further nesting below the section.
        List<String> path = List.of(value.key().split("\\."));
        if (value instanceof ConfigSpec.BooleanValue b) return builder.define(path, b.getDefault().booleanValue());
        if (value instanceof ConfigSpec.IntValue i) return builder.defineInRange(path, i.getDefault().intValue(), i.min(), i.max());
        if (value instanceof ConfigSpec.DoubleValue d) return builder.defineInRange(path, d.getDefault().doubleValue(), d.min(), d.max());
        if (value instanceof ConfigSpec.EnumValue<?> e) return defineEnum(builder, path, e);
        if (value instanceof ConfigSpec.ListValue list) return builder.defineListAllowEmpty(path, list::getDefault, list.validator());
        // Any other kind is defined from its default alone, with no range or validator.
        return builder.define(path, value.getDefault());
    }

    /**
     * Binds the enum type E so defineEnum gets a typed default from the wildcard EnumValue.
     */
    private static <E extends Enum<E>> ForgeConfigSpec.ConfigValue<E> defineEnum(
        ForgeConfigSpec.Builder builder, List<String> path, ConfigSpec.EnumValue<E> value) {
        return builder.defineEnum(path, value.getDefault());
    }
}
