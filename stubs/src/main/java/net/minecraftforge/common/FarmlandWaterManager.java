// Stand-in for Minecraft's FarmlandWaterManager: skeleton, members to come.
package net.minecraftforge.common;

public class FarmlandWaterManager {
}
