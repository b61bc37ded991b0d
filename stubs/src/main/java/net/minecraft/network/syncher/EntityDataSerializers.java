// Stand-in for Minecraft's EntityDataSerializers: skeleton, members to come.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
}
