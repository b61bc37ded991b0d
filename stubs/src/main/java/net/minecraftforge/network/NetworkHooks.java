// Stand-in for Minecraft's NetworkHooks: skeleton, members to come.
package net.minecraftforge.network;

public class NetworkHooks {
}
