/*
 * Turns a click on the air altar into runecrafting actions for the player. If the player holds a
 * plain tiara and carries an air talisman, one talisman and one held tiara are traded for an air
 * tiara worth 25 XP. At runecrafting level 1 or more, it then reports missing materials. It also
 * converts every carried stack of pure essence, or else rune essence, into air runes, provided an
 * air talisman is carried or an air tiara is worn. Both player capabilities must be present, and
 * every XP award is added to both of them together.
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

public class AirAltarBlock extends Block {

    public AirAltarBlock(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos currentPos, Player player, InteractionHand handIn, BlockHitResult rayTraceResult) {
        // Off-hand calls return PASS before any inventory is read or changed, so the binding and
        // conversion below run only for main-hand calls.
        if (handIn == InteractionHand.OFF_HAND) {
            return InteractionResult.PASS;
        }

        // Single-item template stacks: the talisman, essence, pure and tiara stacks only act as
        // probes in the inventory tests below, while rune is reused as the output stack whose
        // count is set again for each converted slot.
        ItemStack talisman = ItemInit.AIR_TALISMAN.get().m_7968_();
        ItemStack essence = ItemInit.RUNE_ESSENCE.get().m_7968_();
        ItemStack pure = ItemInit.PURE_ESSENCE.get().m_7968_();
        ItemStack rune = ItemInit.AIR_RUNE.get().m_7968_();
        ItemStack tiara = ItemInit.TIARA.get().m_7968_();
        ItemStack handstack = player.m_6844_(EquipmentSlot.MAINHAND);
        ItemStack headstack = player.m_6844_(EquipmentSlot.HEAD);

        // This is the level gate for conversion and the XP per essence item. At 5 XP each, a slot
        // of 10 essence gives 50 XP whether it yields 10 or 20 runes.
        int levelrequirement = 1;
        int xp = 5;

        // Work happens only when both the extra-data and runecrafting capabilities are present; if
        // either is absent nothing changes and the inherited result is returned.
        player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(ed -> {
player.getCapability(RunicAgesRunecraftingCapability.Provider.RUNECRAFTING_LEVEL).ifPresent(h -> {


                    // Tiara binding needs a plain tiara in the main hand, plus an air talisman and
                    // a tiara in the inventory. Nothing returns after it, so the conversion check
                    // below still runs on the same click.
                    if (!player.m_9236_().m_5776_() && handstack.m_41720_() == ItemInit.TIARA.get()
                    && player.m_150109_().m_36063_(talisman) && player.m_150109_().m_36063_(tiara)) {
                //shrink stack
                for (ItemStack invstack : player.m_150109_().f_35974_) {
                    // The break makes sure only one talisman is taken, from the first
                    // main-inventory slot holding one.
                    if (invstack.m_41720_() == talisman.m_41720_()) {
                        invstack.m_41774_(1);
                        break;
                    }
                }
                handstack.m_41774_(1);
                ItemHandlerHelper.giveItemToPlayer(player, ItemInit.AIR_TIARA.get().m_7968_());
                // Binding gives a flat 25 XP, added both to the runecrafting skill and to the
                // extra-data total so the two stay in step.
                h.addRunecraftingXP(player, 25);
                ed.addxptotalxp(25);
            }

            // Conversion needs level 1 or more, so a player at level 0 gets neither the messages
            // below nor any runes.
            if (!player.m_9236_().m_5776_() && h.getRunecraftingLevel() >= levelrequirement
                    && handstack != talisman) {

                // The three message checks are separate ifs and test rune essence only. A player
                // with a talisman and only pure essence still sees the no-rune-essence message,
                // and the pure essence is then converted below.
                if (!player.m_150109_().m_36063_(talisman) && !player.m_150109_().m_36063_(essence)) {

                    player.m_5661_(Component.m_237113_("You do not have an air talisman or any rune essence to bind."), false);

                }

                if (player.m_150109_().m_36063_(talisman) && !player.m_150109_().m_36063_(essence)) {

                    player.m_5661_(Component.m_237113_("You do not have any rune essence to bind."), false);

                }

                // This message is skipped when an air tiara is worn, because in the conversions
                // below the worn tiara can stand in for a carried talisman.
                if (!player.m_150109_().m_36063_(talisman) && headstack.m_41720_() != ItemInit.AIR_TIARA.get() && player.m_150109_().m_36063_(essence)) {

                    player.m_5661_(Component.m_237113_("You do not have an air talisman or air tiara to bind with."), false);

                }

                // Pure essence takes priority. Because of the else-if, rune essence is converted
                // on this click only when no pure essence is carried.
                if (player.m_150109_().m_36063_(talisman) && player.m_150109_().m_36063_(pure)
                || headstack.m_41720_() == ItemInit.AIR_TIARA.get() && player.m_150109_().m_36063_(pure)) {

                    // Every pure-essence slot in the main inventory is handled in one pass. For
                    // each slot the code sets the rune count, gives the runes, adds XP and then
                    // empties that slot.
                    for (ItemStack essenceconvert : player.m_150109_().f_35974_) {
                        if (essenceconvert.m_41720_() == ItemInit.PURE_ESSENCE.get()) {
                                //Add 1 rune per essence if level < 11
                            if (h.getRunecraftingLevel() < 11 && h.getRunecraftingLevel() >= 1) {
                                // The gate above keeps the level at 1 or more here, so below 11
                                // the rune count equals the essence count: 12 essence gives 12
                                // runes.
                                rune.m_41764_(essenceconvert.m_41613_());
                            }
                            //Add 2 runes per essence from level 11
                            if (h.getRunecraftingLevel() >= 11) {
                                // From level 11 the count doubles, so 12 essence gives 24 runes,
                                // while XP stays at 5 per essence, which is 60.
                                rune.m_41764_(essenceconvert.m_41613_() * 2);
                            }
                            //Give the crafted runes
                            ItemHandlerHelper.giveItemToPlayer(player, rune);
                            //Handle adding XP
                            h.addRunecraftingXP(player, xp*essenceconvert.m_41613_());
                            // XP is worked out from the slot count before the slot is emptied on
                            // the next line. Emptying the slot first would award zero XP.
                            ed.addxptotalxp(xp*essenceconvert.m_41613_());
                            //Shrink essence stack
                            essenceconvert.m_41764_(0);
                        }
                    }
                } else if (player.m_150109_().m_36063_(talisman) && player.m_150109_().m_36063_(essence)
                        || headstack.m_41720_() == ItemInit.AIR_TIARA.get() && player.m_150109_().m_36063_(essence)) {

                    // This is the same per-slot conversion as the pure-essence loop, with the same
                    // level-11 doubling and 5 XP per essence.
                    for (ItemStack essenceconvert : player.m_150109_().f_35974_) {
                        //Handle converting rune essence
                        if (essenceconvert.m_41720_() == ItemInit.RUNE_ESSENCE.get()) {
                            if (h.getRunecraftingLevel() < 11 && h.getRunecraftingLevel() >= 1) {
                                rune.m_41764_(essenceconvert.m_41613_());
                            }
                            //Add 2 runes per essence from level 11
                            if (h.getRunecraftingLevel() >= 11) {
                                rune.m_41764_(essenceconvert.m_41613_() * 2);
                            }
                            //Give the crafted runes
                            ItemHandlerHelper.giveItemToPlayer(player, rune);
                            h.addRunecraftingXP(player, xp*essenceconvert.m_41613_());
                            ed.addxptotalxp(xp*essenceconvert.m_41613_());
                            essenceconvert.m_41764_(0);
                        }
                    }
                }
            }
});
                });
        // The inherited result is returned whether or not anything was bound or converted.
        return super.m_6227_(state, level, currentPos, player, handIn, rayTraceResult);
    }
}
