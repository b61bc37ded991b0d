// Stand-in for Minecraft's SimpleMenuProvider: skeleton, members to come.
package net.minecraft.world;

public class SimpleMenuProvider implements MenuProvider {
}
