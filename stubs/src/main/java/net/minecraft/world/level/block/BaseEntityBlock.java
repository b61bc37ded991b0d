// Stand-in for Minecraft's BaseEntityBlock: skeleton, members to come.
package net.minecraft.world.level.block;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
}
