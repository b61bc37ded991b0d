/*
 * Handles a main-hand use of the water altar block. Where the player's level reports m_5776_ as
 * false, it first checks for a tiara craft, which turns a plain tiara plus a water talisman into a
 * water tiara. It then checks for a rune craft that, from runecrafting level 5, turns every stack
 * of one essence kind into water runes. The runecrafting capability gives the level and receives
 * skill XP, and the extra-data capability keeps a running XP total. Both come through nested
 * ifPresent callbacks, so nothing happens without both. The method ends with the superclass
 * result.
 */
package com.garnerel.runicages.blocks.runecrafting.altars;

import com.garnerel.runicages.capability.runecrafting.RunicAgesRunecraftingCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.registry.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.items.ItemHandlerHelper;

/**
 * Block that only overrides use; the constructor forwards properties.
 */
public class WaterAltarBlock extends Block {
    public WaterAltarBlock(Properties properties) {
        super(properties);
    }
    /**
     * Invoked per hand. The off hand gets PASS immediately, so the crafts run only in the
     * main-hand call.
     */
    @Override
    public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult blockHitResult) {
        if (hand == InteractionHand.OFF_HAND) {
            return InteractionResult.PASS;
        }

        //Altar definitions
        ItemStack talisman = ItemInit.WATER_TALISMAN.get().m_7968_();
        // Template stacks for the m_36063_ checks; rune is reused as the output stack and
        // recounted per stack given.
        ItemStack essence = ItemInit.RUNE_ESSENCE.get().m_7968_();
        ItemStack pure = ItemInit.PURE_ESSENCE.get().m_7968_();
        ItemStack rune = ItemInit.WATER_RUNE.get().m_7968_();
        ItemStack tiara = ItemInit.TIARA.get().m_7968_();
        ItemStack handstack = player.m_6844_(EquipmentSlot.MAINHAND);
        ItemStack headstack = player.m_6844_(EquipmentSlot.HEAD);

        //Rune level requirements
        final int levelrequirement = 5;

        //Individual rune xp per essence converted
        final int xp = 6;

        // Every branch needs both capabilities, hence the nesting; without either one, control
        // goes straight to the return.
        player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(extraData -> {

        player.getCapability(RunicAgesRunecraftingCapability.Provider.RUNECRAFTING_LEVEL).ifPresent(runecrafting -> {

        //Worship altar to craft water tiara
        if (!player.m_9236_().m_5776_() && handstack.m_41720_() == ItemInit.TIARA.get() && player.m_150109_().m_36063_(talisman) && player.m_150109_().m_36063_(tiara)) {

            // Only the first water-talisman stack in list order gets m_41774_(1), because break
            // ends the scan there.
            for (ItemStack remove1 : player.m_150109_().f_35974_) {
                if (remove1.m_41720_() == ItemInit.WATER_TALISMAN.get()) {
                    remove1.m_41774_(1);
                    break;
                }
            }
            // The plain tiara is removed the same way, inside the same branch as the talisman.
            for (ItemStack remove2 : player.m_150109_().f_35974_) {
                if (remove2.m_41720_() == ItemInit.TIARA.get()) {
                    remove2.m_41774_(1);
                    break;
                }
            }
            // The water tiara is worth 30 XP, added to the skill and to the extra-data total
            // alike.
            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.WATER_TIARA.get().m_7968_());
            runecrafting.addRunecraftingXP(player,30);
            extraData.addxptotalxp(30);

        }


        //Worship altar to craft water runes
        if (!player.m_9236_().m_5776_() && runecrafting.getRunecraftingLevel() >= levelrequirement && handstack != talisman) {

            //If the player has no talisman and no essence
            if (!player.m_150109_().m_36063_(talisman) && !player.m_150109_().m_36063_(essence)) {
                // The three messages are mutually exclusive cases of talisman and rune essence not
                // both being held. They ignore pure essence and the worn tiara, so a message may
                // still appear in a click that converts essence.
                player.m_5661_(Component.m_237113_("You do not have an air talisman or any rune essence to bind."), false);
            }

            //If the player has a talisman but no essence
            if (player.m_150109_().m_36063_(talisman) && !player.m_150109_().m_36063_(essence)) {
                player.m_5661_(Component.m_237113_("You do not have any rune essence to bind."), false);
            }

            //If the player has essence but no talisman
            if (!player.m_150109_().m_36063_(talisman) && player.m_150109_().m_36063_(essence)) {
                player.m_5661_(Component.m_237113_("You do not have an air talisman to bind with."), false);
            }

            //If the player has a talisman or wears the water tiara and uses pure essence
            if ((player.m_150109_().m_36063_(talisman) && player.m_150109_().m_36063_(pure))||(headstack.m_41720_() == ItemInit.WATER_TIARA.get() && player.m_150109_().m_36063_(pure))) {

                //Convert every pure essence stack in the inventory
                for (ItemStack essenceconvert : player.m_150109_().f_35974_) {
                    // Pure essence goes first through the else-if, so with both kinds held, rune
                    // essence is left for a later click.
                    if (essenceconvert.m_41720_() == ItemInit.PURE_ESSENCE.get()) {

                        // One rune per essence; a stack of 28 gives 28 water runes and 6 × 28 =
                        // 168 XP to each counter.
                        rune.m_41764_(essenceconvert.m_41613_());
                        ItemHandlerHelper.giveItemToPlayer(player, rune);
                        runecrafting.addRunecraftingXP(player, xp*essenceconvert.m_41613_());
                        extraData.addxptotalxp(xp*essenceconvert.m_41613_());
                        // The source stack is zeroed after the XP lines, which depend on its count
                        // being intact.
                        essenceconvert.m_41764_(0);
                    }

                }

            }

            //If the player has a talisman or wears the water tiara and uses rune essence
            else if ((player.m_150109_().m_36063_(talisman) && player.m_150109_().m_36063_(essence))||(headstack.m_41720_() == ItemInit.WATER_TIARA.get() && player.m_150109_().m_36063_(essence))) {

                //Convert every rune essence stack in the inventory
                for (ItemStack essenceconvert : player.m_150109_().f_35974_) {
                    // Mirrors the pure loop: 64 rune essence gives 64 water runes and 384 XP.
                    if (essenceconvert.m_41720_() == ItemInit.RUNE_ESSENCE.get()) {

                        rune.m_41764_(essenceconvert.m_41613_());
                        ItemHandlerHelper.giveItemToPlayer(player, rune);
                        runecrafting.addRunecraftingXP(player, xp*essenceconvert.m_41613_());
                        extraData.addxptotalxp(xp*essenceconvert.m_41613_());
                        essenceconvert.m_41764_(0);
                }
            }

            }

        }

         });

        });

        // Returned after crafting too, so callers get the superclass result, not a dedicated
        // success value.
        return super.m_6227_(blockstate, world, pos, player, hand, blockHitResult);
    }


}
