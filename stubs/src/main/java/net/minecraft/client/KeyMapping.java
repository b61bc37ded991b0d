// Stand-in for Minecraft's KeyMapping: skeleton, members to come.
package net.minecraft.client;

public class KeyMapping {
}
