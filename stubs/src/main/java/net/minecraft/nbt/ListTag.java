// Stand-in for Minecraft's ListTag: an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
    /** The type number of compound tags, as getList asks for it. */
    public static final int TAG_COMPOUND = 10;
    private final List<Tag> values = new ArrayList<>();

    public int size() {
        return values.size();
    }

    public boolean add(Tag tag) {
        // Any tag is added here; the game's ListTag holds one element type and refuses a tag of
        // another.
        return values.add(tag);
    }

    public Tag get(int index) {
        return values.get(index);
    }

    public CompoundTag m_128728_(int index) { // getCompound
        return index >= 0 && index < values.size() && values.get(index) instanceof CompoundTag t ? t : new CompoundTag();
    }

    @Override
    public ListTag m_6426_() { // copy
        ListTag copy = new ListTag();
        values.forEach(t -> copy.values.add(t.m_6426_()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListTag other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
