// Stand-in for Forge's ForgeConfigSpec: config values held in memory, read from a "name = value" file when the mod's registers it.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Sets each value named in the file's lines; the others keep their defaults. */
    public void load(Map<String, String> lines) {
        for (ConfigValue<?> value : values) {
            value.reset();
            if (lines.containsKey(value.name)) {
                value.parse(lines.get(value.name));
            }
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * Ignores the path, so names are flat, unlike Forge, which nests values under pushed
         * sections.
         */
        public Builder push(String path) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            BooleanValue value = new BooleanValue(name, defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private final String name;
        private final T defaultValue;
        private final Function<String, T> parser;
        private T value;

        ConfigValue(String name, T defaultValue, Function<String, T> parser) {
            this.name = name;
            this.defaultValue = defaultValue;
            this.parser = parser;
            this.value = defaultValue;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        void reset() {
            value = defaultValue;
        }

        void parse(String text) {
            value = parser.apply(text.trim());
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String name, boolean defaultValue) {
            super(name, defaultValue, Boolean::parseBoolean);
        }
    }
}
