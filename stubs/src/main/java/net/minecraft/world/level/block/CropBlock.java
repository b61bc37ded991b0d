// Stand-in for Minecraft's CropBlock: skeleton, members to come.
package net.minecraft.world.level.block;

public class CropBlock extends BushBlock {
}
