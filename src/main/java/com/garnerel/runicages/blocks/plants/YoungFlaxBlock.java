/*
 * The regrowing stage of a flax plant. It keeps the FACING it was given, and on a server tick it
 * replaces itself with BlockInit.FLAX's default state carrying that same FACING. Its item tooltip
 * adds a fixed line of text.
 */
package com.garnerel.runicages.blocks.plants;

import com.garnerel.runicages.registry.BlockInit;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class YoungFlaxBlock extends Block {

    /**
     * Shares its BlockStateProperties field with FlaxBlock.FACING, which lets FlaxBlock set this
     * property when it swaps to this block.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public YoungFlaxBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60977_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
        // Registering FACING is what lets both the placement state and FlaxBlock's swap set it.
        builder.m_61104_(new Property[]{FACING});
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext blockItemUseContext) {
        // Stores the reverse of the context's horizontal direction, matching FlaxBlock's
        // placement.
        return this.m_49966_().m_61124_(FACING, blockItemUseContext.m_8125_().m_122424_());
    }

    @Override
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("A depleted flax plant, you may have to wait to get more"));
        super.m_5871_(stack, level, tooltip, flag);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel world, BlockPos pos, RandomSource random) {
        // Turns back into BlockInit.FLAX with FACING carried over, and flag 2 sends the update to
        // clients. The superclass call runs only after the block has already been swapped.
        world.m_7731_(pos, BlockInit.FLAX.get().m_49966_().m_61124_(FACING, state.m_61143_(FACING)), 2);
        super.m_213898_(state, world, pos, random);
    }
}
