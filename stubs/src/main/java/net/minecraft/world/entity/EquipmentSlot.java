// Stand-in for Minecraft's EquipmentSlot: skeleton, members to come.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    ;
}
