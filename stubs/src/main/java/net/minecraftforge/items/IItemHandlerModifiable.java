// Stand-in for Minecraft's IItemHandlerModifiable: skeleton, members to come.
package net.minecraftforge.items;

public interface IItemHandlerModifiable extends IItemHandler {
}
