// Stand-in for Minecraft's Slot: skeleton, members to come.
package net.minecraft.world.inventory;

public class Slot {
}
