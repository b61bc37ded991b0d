// Stand-in for Minecraft's EntityDataSerializer: the kind of value a synched entity data slot holds.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
    private final String name;

    EntityDataSerializer(String name) {
        this.name = name;
    }

    public EntityDataAccessor<T> m_135021_(int id) { // createAccessor
        return new EntityDataAccessor<>(id);
    }

    @Override
    public String toString() {
        return name;
    }
}
