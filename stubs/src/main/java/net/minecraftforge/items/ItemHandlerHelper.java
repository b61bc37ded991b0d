// Stand-in for Minecraft's ItemHandlerHelper: skeleton, members to come.
package net.minecraftforge.items;

public class ItemHandlerHelper {
}
