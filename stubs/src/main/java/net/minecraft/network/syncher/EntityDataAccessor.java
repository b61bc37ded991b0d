// Stand-in for Minecraft's EntityDataAccessor: skeleton, members to come.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
