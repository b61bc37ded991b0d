// Stand-in for Minecraft's ToolAction: skeleton, members to come.
package net.minecraftforge.common;

public class ToolAction {
}
