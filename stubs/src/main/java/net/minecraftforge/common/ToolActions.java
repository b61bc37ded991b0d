// Stand-in for Minecraft's ToolActions: skeleton, members to come.
package net.minecraftforge.common;

public class ToolActions {
}
