// Stand-in for Minecraft's IForgeMenuType: skeleton, members to come.
package net.minecraftforge.common.extensions;

public interface IForgeMenuType<T> {
}
