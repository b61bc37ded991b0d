// Stand-in for Minecraft's ArmorMaterial: skeleton, members to come.
package net.minecraft.world.item;

public interface ArmorMaterial {
}
