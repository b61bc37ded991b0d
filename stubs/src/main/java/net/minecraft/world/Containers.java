// Stand-in for Minecraft's Containers: skeleton, members to come.
package net.minecraft.world;

public class Containers {
}
