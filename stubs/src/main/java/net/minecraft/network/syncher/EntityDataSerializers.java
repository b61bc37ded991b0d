// Stand-in for Minecraft's EntityDataSerializers: the value kinds of synched entity data.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Byte> f_135027_ = new EntityDataSerializer<>("byte"); // BYTE
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>("boolean"); // BOOLEAN
}
