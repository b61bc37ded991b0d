// Stand-in for Minecraft's EntityDimensions: skeleton, members to come.
package net.minecraft.world.entity;

public class EntityDimensions {
}
