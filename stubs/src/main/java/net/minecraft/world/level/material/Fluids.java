// Stand-in for Minecraft's Fluids: skeleton, members to come.
package net.minecraft.world.level.material;

public class Fluids {
}
