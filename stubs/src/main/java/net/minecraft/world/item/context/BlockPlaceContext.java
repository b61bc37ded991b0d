// Stand-in for Minecraft's BlockPlaceContext: skeleton, members to come.
package net.minecraft.world.item.context;

public class BlockPlaceContext extends UseOnContext {
}
