// Stand-in for Minecraft's BlockPlaceContext: a use on a block that places a block beside the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_8083_(),
                context.m_43719_());
    }

    /** Where the block goes: next to the clicked block, on the clicked face. */
    @Override
    public BlockPos m_8083_() { // getClickedPos
        // Always beside; Minecraft places into a replaceable clicked block.
        return super.m_8083_().m_121945_(m_43719_());
    }
}
