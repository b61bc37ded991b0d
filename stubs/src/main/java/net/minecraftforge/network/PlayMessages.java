// Stand-in for Minecraft's PlayMessages: skeleton, members to come.
package net.minecraftforge.network;

public class PlayMessages {
}
