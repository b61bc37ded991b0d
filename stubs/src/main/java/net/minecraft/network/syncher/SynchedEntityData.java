// Stand-in for Minecraft's SynchedEntityData: an entity's defined data slots and their values (client and server share one world view).
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    /** For each entity class, how many slots it and its superclasses define. */
    private static final Map<Class<?>, Integer> ENTITY_ID_POOL = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();
    private boolean dirty;

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    /** A new slot id for the class: one past what its superclasses already use. */
    public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> type, EntityDataSerializer<T> serializer) { // defineId
        int id;
        if (ENTITY_ID_POOL.containsKey(type)) {
            id = ENTITY_ID_POOL.get(type) + 1;
        } else {
            id = 0;
            for (Class<?> c = type.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (ENTITY_ID_POOL.containsKey(c)) {
                    id = ENTITY_ID_POOL.get(c) + 1;
                    break;
                }
            }
        }
        // There is no cap here, while Minecraft throws for ids above 254.
        ENTITY_ID_POOL.put(type, id);
        return serializer.m_135021_(id);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) { // define
        if (values.containsKey(key.m_135015_())) {
            throw new IllegalArgumentException("Duplicate id value for " + key.m_135015_() + " in " + entity.getClass().getName());
        }
        values.put(key.m_135015_(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) { // get
        if (!values.containsKey(key.m_135015_())) {
            throw new IllegalArgumentException("Unknown data id " + key.m_135015_() + " in " + entity.getClass().getName());
        }
        return (T) values.get(key.m_135015_());
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) { // set
        Object old = m_135370_(key);
        if (!java.util.Objects.equals(old, value)) {
            // Minecraft also calls the entity's onSyncedDataUpdated here, which this does not.
            values.put(key.m_135015_(), value);
            dirty = true;
        }
    }

    public boolean isDirty() {
        return dirty;
    }
}
