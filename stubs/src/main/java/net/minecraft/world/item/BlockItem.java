// Stand-in for Minecraft's BlockItem: the item form of a block, placed beside the clicked face when used on a block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    /** Places the block where the context points, if that place is air, and takes one item. */
    @Override
    public InteractionResult m_6225_(UseOnContext context) { // useOn
        BlockPlaceContext place = context instanceof BlockPlaceContext p ? p : new BlockPlaceContext(context);
        Level level = place.m_43725_();
        BlockPos pos = place.m_8083_();
        // Unlike vanilla, only air can be replaced, and the item is used up in creative too.
        if (level.m_8055_(pos).m_60734_() != Blocks.f_50016_) {
            return InteractionResult.FAIL;
        }
        BlockState state = block.m_5573_(place);
        if (state == null) {
            return InteractionResult.FAIL;
        }
        level.m_7731_(pos, state, 3);
        place.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
