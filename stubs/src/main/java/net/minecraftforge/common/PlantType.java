// Stand-in for Minecraft's PlantType: skeleton, members to come.
package net.minecraftforge.common;

public class PlantType {
}
