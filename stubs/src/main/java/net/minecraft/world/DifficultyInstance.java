// Stand-in for Minecraft's DifficultyInstance: skeleton, members to come.
package net.minecraft.world;

public class DifficultyInstance {
}
