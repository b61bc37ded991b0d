// Stand-in for Minecraft's ItemStackHandler: skeleton, members to come.
package net.minecraftforge.items;

public class ItemStackHandler implements IItemHandlerModifiable {
}
