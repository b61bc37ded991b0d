// Stand-in for Forge's ITagManager: the tags of one registry; a tag nobody filled is empty. The host fills tags from data files with bind/add.
package net.minecraftforge.registries.tags;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

/**
 * Forge declares ITagManager as an interface, but this stub makes it a concrete class that holds
 * the tags itself, and it adds bind, add and clear for filling and emptying them.
 */
public class ITagManager<V> implements Iterable<ITag<V>> {
    private final Map<TagKey<V>, Tag<V>> tags = new LinkedHashMap<>();

    public ITag<V> getTag(TagKey<V> key) {
        return tags.computeIfAbsent(key, Tag::new);
    }

    /** Sets the tag's contents to these values. */
    public void bind(TagKey<V> key, Collection<? extends V> values) {
        Tag<V> tag = tags.computeIfAbsent(key, Tag::new);
        tag.values.clear();
        tag.values.addAll(values);
    }

    /** Adds one value to the tag. */
    public void add(TagKey<V> key, V value) {
        tags.computeIfAbsent(key, Tag::new).values.add(value);
    }

    /** Empties every tag (before the data is read again). */
    public void clear() {
        tags.clear();
    }

    @Override
    public Iterator<ITag<V>> iterator() {
        return new ArrayList<ITag<V>>(tags.values()).iterator();
    }

    private static final class Tag<V> implements ITag<V> {
        private final TagKey<V> key;
        private final Set<V> values = new LinkedHashSet<>();

        Tag(TagKey<V> key) {
            this.key = key;
        }

        @Override
        public TagKey<V> getKey() {
            return key;
        }

        @Override
        public boolean contains(V value) {
            return values.contains(value);
        }

        @Override
        public boolean isEmpty() {
            return values.isEmpty();
        }

        @Override
        public int size() {
            return values.size();
        }

        @Override
        public Stream<V> stream() {
            return values.stream();
        }

        @Override
        public Iterator<V> iterator() {
            return values.iterator();
        }

        @Override
        public Optional<V> getRandomElement(RandomSource random) {
            if (values.isEmpty()) {
                return Optional.empty();
            }
            List<V> list = new ArrayList<>(values);
            return Optional.of(list.get(random.m_188503_(list.size())));
        }

        @Override
        public String toString() {
            return "Tag[" + key.location() + " " + values + "]";
        }
    }
}
