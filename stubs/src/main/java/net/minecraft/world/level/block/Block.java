// Stand-in for Minecraft's Block: skeleton, members to come.
package net.minecraft.world.level.block;

public class Block extends net.minecraft.world.level.block.state.BlockBehaviour implements net.minecraft.world.level.ItemLike {
    @Override
    public net.minecraft.world.item.Item m_5456_() {
        return null;
    }
}
