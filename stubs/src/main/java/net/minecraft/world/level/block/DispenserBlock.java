// Stand-in for Minecraft's DispenserBlock: skeleton, members to come.
package net.minecraft.world.level.block;

public class DispenserBlock extends BaseEntityBlock {
}
