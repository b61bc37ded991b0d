// Stand-in for Minecraft's SlotItemHandler: skeleton, members to come.
package net.minecraftforge.items;

public class SlotItemHandler extends net.minecraft.world.inventory.Slot {
}
