// Stand-in for Minecraft's ForgeCapabilities: skeleton, members to come.
package net.minecraftforge.common.capabilities;

public class ForgeCapabilities {
}
