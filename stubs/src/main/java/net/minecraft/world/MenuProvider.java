// Stand-in for Minecraft's MenuProvider: skeleton, members to come.
package net.minecraft.world;

public interface MenuProvider {
}
