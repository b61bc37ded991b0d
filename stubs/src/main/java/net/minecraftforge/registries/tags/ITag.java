// Stand-in for Forge's ITag: the values in one tag of one registry, in the order they were added.
package net.minecraftforge.registries.tags;

import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public interface ITag<V> extends Iterable<V> {
    TagKey<V> getKey();

    boolean contains(V value);

    boolean isEmpty();

    int size();

    Stream<V> stream();

    /** One of the values picked with the given random, or empty when the tag is empty. */
    Optional<V> getRandomElement(RandomSource random);
}
