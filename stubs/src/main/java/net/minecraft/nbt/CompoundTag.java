// Stand-in for Minecraft's CompoundTag: named values and nested tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    private Number number(String key) {
        // A value put by putBoolean is a Boolean, not a Number, so getInt reads 0 from it here,
        // while the game, which stores booleans as bytes, reads 1 or 0.
        return values.get(key) instanceof Number n ? n : 0;
    }

    public boolean m_128441_(String key) { // contains
        return values.containsKey(key);
    }

    public void m_128405_(String key, int value) { // putInt
        values.put(key, value);
    }

    public int m_128451_(String key) { // getInt
        return number(key).intValue();
    }

    public void m_128356_(String key, long value) { // putLong
        values.put(key, value);
    }

    public long m_128454_(String key) { // getLong
        return number(key).longValue();
    }

    public void m_128350_(String key, float value) { // putFloat
        values.put(key, value);
    }

    public float m_128457_(String key) { // getFloat
        return number(key).floatValue();
    }

    public void m_128347_(String key, double value) { // putDouble
        values.put(key, value);
    }

    public double m_128459_(String key) { // getDouble
        return number(key).doubleValue();
    }

    public void m_128379_(String key, boolean value) { // putBoolean
        values.put(key, value);
    }

    public boolean m_128471_(String key) { // getBoolean
        return values.get(key) instanceof Boolean b && b;
    }

    public void m_128359_(String key, String value) { // putString
        values.put(key, value);
    }

    public String m_128461_(String key) { // getString
        return values.get(key) instanceof String s ? s : "";
    }

    public void m_128362_(String key, UUID value) { // putUUID
        values.put(key, value);
    }

    public UUID m_128342_(String key) { // getUUID
        return (UUID) values.get(key);
    }

    public Tag m_128365_(String key, Tag value) { // put
        values.put(key, value);
        return value;
    }

    public Tag m_128423_(String key) { // get
        return values.get(key) instanceof Tag t ? t : null;
    }

    public CompoundTag m_128469_(String key) { // getCompound
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return copy;
    }

    public CompoundTag copy() {
        return m_6426_();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }

    /** The list under the key (its elements of the given tag type), or an empty list. */
    public ListTag m_128437_(String key, int type) { // getList
        // The type argument is ignored: the game gives an empty list when the stored list's
        // elements are of another type, while this stub returns the list as it is.
        return m_128423_(key) instanceof ListTag list ? list : new ListTag();
    }
}
