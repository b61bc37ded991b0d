// Stand-in for Minecraft's ForgeEventFactory: skeleton, members to come.
package net.minecraftforge.event;

public class ForgeEventFactory {
}
