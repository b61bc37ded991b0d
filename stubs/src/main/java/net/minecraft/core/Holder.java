// Stand-in for Minecraft's Holder: a reference to a registry value, which can say what tags it is in.
package net.minecraft.core;

import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.tags.ITagManager;

public interface Holder<T> {
    T m_203334_(); // value

    boolean m_203656_(TagKey<T> tag); // is

    /** A holder of a value whose tags come from the given tag manager (none when it is null). */
    static <T> Holder<T> direct(T value, ITagManager<T> tags) {
        return new Direct<>(value, tags);
    }

    record Direct<T>(T value, ITagManager<T> tags) implements Holder<T> {
        @Override
        public T m_203334_() {
            return value;
        }

        @Override
        public boolean m_203656_(TagKey<T> tag) {
            // Minecraft's direct holder is in no tag, unlike here.
            return tags != null && tags.getTag(tag).contains(value);
        }
    }
}
