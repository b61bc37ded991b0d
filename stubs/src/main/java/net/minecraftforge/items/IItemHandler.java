// Stand-in for Minecraft's IItemHandler: skeleton, members to come.
package net.minecraftforge.items;

public interface IItemHandler {
}
