/*
 * Makes a placeable block whose state carries a FACING direction and whose contents and behaviour
 * live in a SteelAlloyFurnaceBlockEntity. Placement, rotation and mirroring only set FACING.
 * Replacing the block with a different one drops the entity's contents first. Using it on the
 * server opens the entity's screen and records the player on the entity. Each tick goes to the
 * entity's static tick method.
 */
package com.garnerel.runicages.blocks.smithing;

import com.garnerel.runicages.blocks.entities.smithing.SteelAlloyFurnaceBlockEntity;
import com.garnerel.runicages.registry.BlockEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class SteelAlloyFurnaceBlock extends BaseEntityBlock {

    /**
     * FACING is the only state property; it must be added in m_7926_ before the constructor or any
     * other method can set it on a state.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public SteelAlloyFurnaceBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        m_49959_(
                this.m_49965_()
                        .m_61090_()
                        .m_61124_(FACING, Direction.NORTH)
        );
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The placed FACING comes from the context's direction through m_122424_, so it tracks how
        // the player is oriented when placing.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    @Override
    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Items drop only when pState and pNewState differ by m_60734_. A change that keeps that
        // value, such as a new FACING, keeps the entity and its contents.
        if (pState.m_60734_() != pNewState.m_60734_()) {
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            if (blockEntity instanceof SteelAlloyFurnaceBlockEntity) {
                ((SteelAlloyFurnaceBlockEntity) blockEntity).drops();
            }
        }
        // drops() runs ahead of the superclass call, while m_7702_ can still return the entity at
        // pPos.
        super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The screen opens only where m_5776_ is false, which the ServerPlayer cast depends on.
        // The entity serves as the menu provider, and the player is stored on it after the screen
        // opens.
        if (!pLevel.m_5776_()) {
            BlockEntity entity = pLevel.m_7702_(pPos);
            if (entity instanceof SteelAlloyFurnaceBlockEntity) {
                NetworkHooks.openScreen((ServerPlayer) pPlayer, (SteelAlloyFurnaceBlockEntity) entity, pPos);
                ((SteelAlloyFurnaceBlockEntity) entity).setPlayerEntity(pPlayer);
            } else {
                // No entity at pPos, or an entity of another type, ends the interaction with an
                // exception rather than a result.
                throw new IllegalStateException("Our Container provider is missing!");
            }

        }

        // The result comes from m_5776_ alone, so the client returns without touching the entity.
        return InteractionResult.m_19078_(pLevel.m_5776_());
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new SteelAlloyFurnaceBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // The lambda casts to SteelAlloyFurnaceBlockEntity, so the ticker must only be used for
        // entities of the STEEL_ALLOY_FURNACE type passed alongside pBlockEntityType.
        return m_152132_(pBlockEntityType, BlockEntityInit.STEEL_ALLOY_FURNACE.get(),
                (level, pos, state, blockEntity) -> SteelAlloyFurnaceBlockEntity.tick(level, pos, state, (SteelAlloyFurnaceBlockEntity) blockEntity));
    }
}
