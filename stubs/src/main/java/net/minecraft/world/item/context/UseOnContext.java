// Stand-in for Minecraft's UseOnContext: skeleton, members to come.
package net.minecraft.world.item.context;

public class UseOnContext {
}
