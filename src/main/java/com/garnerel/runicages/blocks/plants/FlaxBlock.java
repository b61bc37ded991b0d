/*
 * A flax plant with a facing that can be harvested: using it drops a FLAX item and swaps the block
 * for SpecialBlockInit.YOUNG_FLAX, carrying the same FACING across. FACING defaults to NORTH, is
 * set opposite to the context's horizontal direction on placement, and follows rotation and
 * mirroring. The plant can survive only while the block directly below is one of a fixed set of
 * vanilla blocks.
 */
package com.garnerel.runicages.blocks.plants;

import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.registry.SpecialBlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public class FlaxBlock extends Block {
    /**
     * This is the same BlockStateProperties field as YoungFlaxBlock.FACING, so a value read from
     * this block's state can be set on the young plant's state.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public FlaxBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Starts from any state and forces FACING to NORTH, so the default state always carries a
        // known facing.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext blockItemUseContext) {
        return this.m_49966_().m_61124_(FACING, blockItemUseContext.m_8125_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState blockState, Rotation rotation) {
        // Rotation changes only the stored FACING; every other part of the state is left as it is.
        return blockState.m_61124_(this.FACING, rotation.m_55954_(blockState.m_61143_(this.FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState blockState, Mirror mirror) {
        // The mirror is turned into the Rotation it implies for the current FACING, and the state
        // is then rotated by that amount.
        return blockState.m_60717_(mirror.m_54846_(blockState.m_61143_(this.FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Adds FACING without calling the superclass first.
        builder.m_61104_(new Property[]{FACING});
    }

    /**
     * Returns true only for the six listed blocks; any other block, air included, fails.
     */
    protected boolean mayPlaceOn(BlockState state, BlockGetter world, BlockPos pos) {

        return state.m_60713_(Blocks.f_49992_) || state.m_60713_(Blocks.f_49993_) ||
                state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50440_)
                || state.m_60713_(Blocks.f_50069_) || state.m_60713_(Blocks.f_50352_);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        // The support that is checked is the block directly below pos, not pos itself.
        BlockPos blockPos = pos.m_7495_();
        return mayPlaceOn(world.m_8055_(blockPos), world, blockPos);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack newitem = new ItemStack(ItemInit.FLAX.get());
        // The item spawns at the block's integer corner coordinates, not at its centre.
        ItemEntity EntityFlax = new ItemEntity(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), newitem);
        world.m_7967_(EntityFlax);
        // Replaces the plant with the young stage before returning, copying FACING across. Flag 2
        // sends the change to clients.
        world.m_7731_(pos, SpecialBlockInit.YOUNG_FLAX.get().m_49966_().m_61124_(FACING, state.m_61143_(FACING)), 2);
        return super.m_6227_(state, world, pos, player, hand, hit);
    }
}
