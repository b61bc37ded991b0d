// Stand-in for Minecraft's ForgeHooks: skeleton, members to come.
package net.minecraftforge.common;

public class ForgeHooks {
}
