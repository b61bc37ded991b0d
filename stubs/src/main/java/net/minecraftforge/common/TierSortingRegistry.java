// Stand-in for Minecraft's TierSortingRegistry: skeleton, members to come.
package net.minecraftforge.common;

public class TierSortingRegistry {
}
