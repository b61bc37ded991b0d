/*
 * Defines a herb crop that grows through ages 0 to 5 on BlockInit.HERB_PATCH and has a LIVES
 * counter starting at 3. A click reads the player's extra-data and farming capabilities. Any of
 * six listed held items clears the block. Otherwise a grown crop picked with level.m_5776_()
 * false, player.m_7500_() false and farming level 9 or more drops one grimy guam and awards 12 XP.
 * A roll against a save chance that rises with level then grants a bonus drop or costs a life, and
 * at 0 lives the block is replaced.
 */
package com.garnerel.runicages.blocks.farming.crops;

import com.garnerel.runicages.capability.farming.RunicAgesFarmingCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.registry.BlockInit;
import com.garnerel.runicages.registry.ItemInit;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class GuamCropBlock extends CropBlock {
    /**
     * The top AGE value of 5 matches m_7419_ and the AGE >= 5 harvest check.
     */
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 5);
    /**
     * LIVES starts at 3 and drops by one per failed save roll. The crop is removed when it reaches
     * 0.
     */
    public static final IntegerProperty LIVES = IntegerProperty.m_61631_("lives", 0, 3 );
    /**
     * These are set on each harvest before use. baseherbchance feeds the save chance computed from
     * farming level.
     */
    int xp, farmlevelreq, minproduce, roll, savechance, baseherbchance;

    public GuamCropBlock(Properties properties) {
        super(properties);
        // The state passed to m_49959_ sets LIVES to 3, giving each new crop three failed rolls
        // before removal.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(LIVES, 3));
    }

    protected boolean m_6266_(BlockState state, BlockGetter getter, BlockPos pos) {
        // Only BlockInit.HERB_PATCH is accepted as ground for this crop.
        return state.m_60713_(BlockInit.HERB_PATCH.get());
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Placement depends on the state found at pos.m_7495_(), tested with m_6266_.
        BlockPos blockpos = pos.m_7495_();
        return this.m_6266_(level.m_8055_(blockpos), level, blockpos);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // AGE and LIVES must both be added to the builder, since the code below reads and sets
        // both on this block's states.
        builder.m_61104_(AGE, LIVES);
    }

    @Override
    public IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        return 5;
    }

    public IntegerProperty getLivesProperty() {
        return LIVES;
    }

    protected int getLives(BlockState state) {
        return state.m_61143_(this.getLivesProperty());
    }

    public void reducelives(Level level, BlockPos pos, BlockState state) {
        // Guards against going below 0. It decrements the lives in the passed state, not in a
        // fresh read from the level, and writes the result with flag 3.
        if (this.getLives(state) >= 1) {
            level.m_7731_(pos, state.m_61124_(LIVES, Integer.valueOf(state.m_61143_(LIVES) - 1)), 3);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Without both capabilities the lambdas never run, and the click goes straight to the
        // final return.
        player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(extraData -> {
            player.getCapability(RunicAgesFarmingCapability.Provider.FARMING_LEVEL).ifPresent(farming -> {
                ItemStack handstack = player.m_6844_(EquipmentSlot.MAINHAND);
                // Any of these six items in the main hand replaces the crop with the default state
                // of Blocks.f_50016_, whatever its age.
                if (handstack.m_41720_() == Items.f_42421_ || handstack.m_41720_() == Items.f_42426_
                        || handstack.m_41720_() == Items.f_42431_ || handstack.m_41720_() == Items.f_42384_
                        || handstack.m_41720_() == Items.f_42389_ ||handstack.m_41720_() == Items.f_42394_) {
                    if (level.m_5776_()) {
                        // This exits only the inner lambda, not the method.
                        return;
                    }
                    level.m_46597_(pos, Blocks.f_50016_.m_49966_());
                }
                // Uses the clicked state, so a crop just cleared above can still pass this check.
                if (state.m_61143_(GuamCropBlock.AGE) >= 5 && !player.m_7500_() && !level.m_5776_()) {
                    Random rand = new Random();
                    farmlevelreq = 9;
                    xp = 12;
                    minproduce = 1;
                    baseherbchance = 24;
                    // Save chance grows with farming level, capped at 80
                    savechance = Math.min(baseherbchance+farming.getFarmingLevel(), 80);
                    // Uniform integer in 0 to 255.
                    roll = rand.nextInt(256);
                    if (handstack.m_41720_() == Items.f_42421_ || handstack.m_41720_() == Items.f_42426_
                            || handstack.m_41720_() == Items.f_42431_ || handstack.m_41720_() == Items.f_42384_
                            || handstack.m_41720_() == Items.f_42389_ || handstack.m_41720_() == Items.f_42394_) {
                        // With a listed item, a grown crop is cleared and gives nothing.
                        level.m_46597_(pos, Blocks.f_50016_.m_49966_());
                    } else {
                        // Players below level 9 get no drop and no XP, and the crop is left as is.
                        if (farming.getFarmingLevel() >= farmlevelreq) {
                            m_49840_(level, pos, new ItemStack(ItemInit.GRIMY_GUAM.get(), minproduce));
                            farming.addFarmingXP(player, Math.round(xp));
                            extraData.addxptotalxp(Math.round(xp));
                            player.m_213846_(Component.m_237113_("You have gained Farming XP: " + Math.round(xp)));
                            // Unlike the allotment crops, the level is already inside savechance.
                            // At level 9 savechance is min(33, 80) = 33, so rolls 34 to 255
                            // (222/256) cost a life. From level 56 the cap holds it at 80, a
                            // 175/256 loss chance.
                            if (roll > (savechance)) {
                                this.reducelives(level, pos, state);

                                // Lives are re-read from the level. After the third failure they
                                // hit 0 and the herb is removed.
                                if (this.getLives(level.m_8055_(pos)) == 0) {

                                    level.m_46597_(pos, Blocks.f_50016_.m_49966_());
                                }
                            } else if ((roll <= savechance)) {
                                // A roll at or under savechance (34/256 at level 9) drops one more
                                // grimy guam and repeats the 12 XP award and message, leaving
                                // lives alone.
                                m_49840_(level, pos, new ItemStack(ItemInit.GRIMY_GUAM.get(), 1));
                                farming.addFarmingXP(player, Math.round(xp));
                                extraData.addxptotalxp(Math.round(xp));
                                player.m_213846_(Component.m_237113_("You have gained additional Farming XP: " + Math.round(xp)));
                            }
                        }
                    }
                }
            });
        });

        // A grown crop clicked with player.m_7500_() false returns
        // InteractionResult.m_19078_(level.m_5776_()). Other clicks use the CropBlock behaviour.
        return state.m_61143_(GuamCropBlock.AGE) >= 5 && !player.m_7500_() ? InteractionResult.m_19078_(level.m_5776_())
                : super.m_6227_(state, level, pos, player, hand, hit);
    }
}
