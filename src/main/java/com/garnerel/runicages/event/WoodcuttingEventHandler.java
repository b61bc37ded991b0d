/*
 * Limits and rewards woodcutting through two Forge event listeners that read a per-player
 * woodcutting-level capability. breakdeny vetoes the breaking of certain log blocks while the
 * config flag is on. It refuses NORMAL_TREE_LOG outright and refuses the other logs by level tier,
 * so these logs are worked by right-clicking instead. The woodcutting listener handles
 * right-clicks on blocks: it cancels the default interaction for listed tool and block pairs,
 * then, for the main hand, rolls bird's-nest drops and, for two log blocks, a log drop that grants
 * 32 XP and may deplete the block. Each listener does nothing when a capability it needs is
 * absent.
 */
package com.garnerel.runicages.event;

import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.capability.woodcutting.RunicAgesWoodcuttingCapability;
import com.garnerel.runicages.registry.BlockInit;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.ItemHandlerHelper;

import org.apache.commons.lang3.tuple.ImmutableTriple;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Holds no fields; every call reads what it needs from the event and the player's capabilities.
 * Because the listener methods are not static, an instance rather than the class must be
 * registered on the event bus.
 */
public class WoodcuttingEventHandler {

    //Config woodcutting restrictions
    @SubscribeEvent
    public void breakdeny(BlockEvent.BreakEvent event) {
        // Without the woodcutting capability the lambda never runs and the break goes ahead
        // unchanged. Only players for whom m_7500_ returns false are checked at all.
        event.getPlayer().getCapability(RunicAgesWoodcuttingCapability.Provider.WOODCUTTING_LEVEL).ifPresent(woodcutting  -> {
            //Restrict ground based block wood gathering
            if (event.getPlayer().m_7500_() == false)
            {
                // With the config flag off, every break passes; all the checks below sit inside
                // this gate.
                if (RunicAgesConfig.restrictchopping.get()) {

                    // While the flag is on, this log can never be broken whatever the level; its
                    // only use is through the right-click listener below.
                    if (event.getState().m_60734_() == BlockInit.NORMAL_TREE_LOG.get()) {
                        event.getPlayer().m_5661_(Component.m_237113_("To mine this block, right-click it with an axe in mainhand."), true);
                        event.setCanceled(true);
                    }

                    // The tiers are separate ifs, not else-if, so each matching one sends its
                    // message and cancels. Because & binds tighter than ||, each side reads as
                    // "level below 8 and this block". Example: level 7 breaking either block is
                    // denied, while level 8 passes.
                    if ((woodcutting.getWoodcuttingLevel() < 8) & (event.getState().m_60734_() == Blocks.f_50001_) || woodcutting.getWoodcuttingLevel() < 8 & event.getState().m_60734_() == Blocks.f_50006_) {
                        event.getPlayer().m_5661_(Component.m_237113_("Level 8 Woodcutting is required to cut this tree."), true);
                        event.setCanceled(true);
                    }

                    // Same pattern at 15 over four blocks; a level of exactly 15 passes because
                    // the test is strictly less-than.
                    if (woodcutting.getWoodcuttingLevel() < 15 & event.getState().m_60734_() == Blocks.f_49999_ || woodcutting.getWoodcuttingLevel() < 15 & event.getState().m_60734_() == Blocks.f_50011_ || woodcutting.getWoodcuttingLevel() < 15 & event.getState().m_60734_() == Blocks.f_50004_ || woodcutting.getWoodcuttingLevel() < 15 & event.getState().m_60734_() == Blocks.f_50043_) {
                        event.getPlayer().m_5661_(Component.m_237113_("Level 15 Woodcutting is required to cut this tree."), true);
                        event.setCanceled(true);
                    }

                    if (woodcutting.getWoodcuttingLevel() < 26 & event.getState().m_60734_() == Blocks.f_220832_ || woodcutting.getWoodcuttingLevel() < 26 & event.getState().m_60734_() == Blocks.f_220836_) {
                        event.getPlayer().m_5661_(Component.m_237113_("Level 26 Woodcutting is required to cut this tree."), true);
                        event.setCanceled(true);
                    }

                    if (woodcutting.getWoodcuttingLevel() < 38 & event.getState().m_60734_() == Blocks.f_50002_ || woodcutting.getWoodcuttingLevel() < 38 & event.getState().m_60734_() == Blocks.f_50014_)
                    {
                        event.getPlayer().m_5661_(Component.m_237113_("Level 38 Woodcutting is required to cut this tree."), true);
                        event.setCanceled(true);
                    }

                    if (woodcutting.getWoodcuttingLevel() < 47 & event.getState().m_60734_() == Blocks.f_50003_ || woodcutting.getWoodcuttingLevel() < 47 & event.getState().m_60734_() == Blocks.f_50015_)
                    {
                        event.getPlayer().m_5661_(Component.m_237113_("Level 47 Woodcutting is required to cut this tree."), true);
                        event.setCanceled(true);
                    }

                    // The tiers rise to 54, so a player at 54 or above passes every level check. A
                    // player below a tier is denied only for that tier's blocks.
                    if (woodcutting.getWoodcuttingLevel() < 54 & event.getState().m_60734_() == Blocks.f_50000_ || woodcutting.getWoodcuttingLevel() < 54 & event.getState().m_60734_() == Blocks.f_50012_)
                    {
                        event.getPlayer().m_5661_(Component.m_237113_("Level 54 Woodcutting is required to cut this tree."), true);
                        event.setCanceled(true);
                    }

                }
            }});
    }

    /**
     * Both capabilities must be present, because the woodcutting lookup is nested inside the
     * extra-data lookup; if either is missing the click proceeds normally.
     */
    @SubscribeEvent
    public void woodcutting(PlayerInteractEvent.RightClickBlock event)
    {
        //Woodcutting restrictions
        event.getEntity().getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(extraData  -> {
        event.getEntity().getCapability(RunicAgesWoodcuttingCapability.Provider.WOODCUTTING_LEVEL).ifPresent(woodcutting  -> {

            //Woodcutting options
            Player player = event.getEntity();
            BlockPos pos = event.getPos();
            // level and block are read once and reused by every branch below; block is the block
            // at the clicked position.
            Level level = player.m_9236_();
            Block block = level.m_8055_(pos).m_60734_();
            // The main-hand stack is read even when the event is for the other hand, so the cancel
            // below can fire on either hand's event.
            ItemStack handstack = player.m_6844_(EquipmentSlot.MAINHAND);

            //Cancel the normal interaction with these logs while holding a hatchet or wooden tool
            if (    handstack.m_41720_() == ItemInit.BRONZE_HATCHET.get()
                    || handstack.m_41720_() == Items.f_42386_
                    || handstack.m_41720_() == Items.f_42423_
                    || handstack.m_41720_() == Items.f_42428_
                    || handstack.m_41720_() == Items.f_42391_
                    || handstack.m_41720_() == Items.f_42433_
                    || handstack.m_41720_() == Items.f_42396_)
            {
                // Cancelling suppresses the default right-click behaviour of these six blocks for
                // the listed items. The two blocks handled by the log-drop branches below are not
                // in this list.
                if (block == (Blocks.f_49999_)|| block == (Blocks.f_50000_) || block == (Blocks.f_50002_) || block == (Blocks.f_50003_) || block == (Blocks.f_50004_) || block == (Blocks.f_220832_)) {
                    event.setCanceled(true);
                }
            }

            //The rest acts on the main hand's tool, once a click
            if (event.getHand() != InteractionHand.MAIN_HAND) {
                // The return leaves only the inner lambda, which holds the rest of the listener.
                // The event can arrive once per hand, and without this check a single click could
                // roll the drops twice.
                return;
            }

            //Normal trees
            if (        !player.m_9236_().m_5776_() && woodcutting.getWoodcuttingLevel() >= 1 && handstack.m_41720_() == ItemInit.BRONZE_HATCHET.get() ||
                        !player.m_9236_().m_5776_() && woodcutting.getWoodcuttingLevel() >= 1 && handstack.m_41720_() == Items.f_42386_) {
                // Normal logs give only a chance of a bird's nest here, never a log or XP, and the
                // block stays in place. Each tool in the condition above has its own full clause,
                // since && binds tighter than ||.
                if (block == BlockInit.NORMAL_TREE_LOG.get()) {

                    Random rand = new Random();

                    // findEquippedCurio yields a triple whose right element is the equipped stack;
                    // when the ring is not worn, ItemStack.f_41583_ is used instead, and the
                    // m_41619_ checks below tell the two cases apart.
                    ItemStack ring_of_luck =
                            CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.RING_OF_LUCK.get(), player).map(ImmutableTriple::getRight)
                                    .orElse(ItemStack.f_41583_);

                    ItemStack strung_rabbit_foot =
                            CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.STRUNG_RABBIT_FOOT.get(), event.getEntity()).map(ImmutableTriple::getRight)
                                    .orElse(ItemStack.f_41583_);

                    int nestchance;

                    //Each equipped luck accessory raises the nest chance, both together raise it further
                    if (!strung_rabbit_foot.m_41619_() && !ring_of_luck.m_41619_()) {
                        // nextInt(43) returns 0 to 42 and only 0 wins, so wearing both items gives
                        // a 1 in 43 chance.
                        nestchance = rand.nextInt(43);
                    } else if (!strung_rabbit_foot.m_41619_() | !ring_of_luck.m_41619_()){
                        // Reached only when not both are worn, so the non-short-circuit | here
                        // means exactly one item, giving 1 in 87.
                        nestchance = rand.nextInt(87);
                    } else {
                        // With neither item worn the chance is 1 in 129, so both items together
                        // make a nest about three times as likely as none.
                        nestchance = rand.nextInt(129);}

                    //Base chance of 1 in 129 for a birds nest
                    if (nestchance == 0) {
                        //50% chance to drop either egg or seed from birds nest

                        int nesttype = rand.nextInt(1 + 1);
                        // nextInt(2) gives 0 or 1, so each nest gives exactly one of the two
                        // items, each half the time. giveItemToPlayer inserts the stack into the
                        // inventory and drops whatever does not fit.
                        if (nesttype == 0) {
                            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST_EGG.get().m_7968_());
                        }

                        if (nesttype == 1) {
                            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST_SEEDS.get().m_7968_());
                        }
                    }

                }
            }

            // Only the bronze hatchet at level 8 or more reaches these two blocks, matching their
            // level-8 break tier. The other tool needs level 10 in the branch further down, and
            // the two branches cannot both run because the held item differs.
            if (        !player.m_9236_().m_5776_() && woodcutting.getWoodcuttingLevel() >= 8 && handstack.m_41720_() == ItemInit.BRONZE_HATCHET.get()) {
                if (block == (Blocks.f_50001_)|| block == (Blocks.f_50006_)) {

                    // An m_36062_ result of -1 only triggers this message; the rolls below still
                    // run, and any log still goes through giveItemToPlayer.
                    if(player.m_150109_().m_36062_() == -1) {
                        player.m_5661_(Component.m_237113_("Your inventory is too full to cut any more logs."),false);
                    }

                    // A fresh Random per click; the nest roll, the two log rolls and the depletion
                    // roll draw from it in that order.
                    Random rand = new Random();

                    ItemStack ring_of_luck =
                            CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.RING_OF_LUCK.get(), player).map(ImmutableTriple::getRight)
                                    .orElse(ItemStack.f_41583_);

                    ItemStack strung_rabbit_foot =
                            CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.STRUNG_RABBIT_FOOT.get(), event.getEntity()).map(ImmutableTriple::getRight)
                                    .orElse(ItemStack.f_41583_);

                    int nestchance;

                    //Each equipped luck accessory raises the nest chance, both together raise it further
                    if (!strung_rabbit_foot.m_41619_() && !ring_of_luck.m_41619_()) {
                        nestchance = rand.nextInt(43);
                    } else if (!strung_rabbit_foot.m_41619_() | !ring_of_luck.m_41619_()){
                        nestchance = rand.nextInt(87);
                    } else {
                        nestchance = rand.nextInt(129);}

                    //Base chance of 1 in 129 for a birds nest
                    if (nestchance == 0) {
                        //50% chance to drop either egg or seed from birds nest

                        int nesttype = rand.nextInt(1 + 1);
                        if (nesttype == 0) {
                            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST_EGG.get().m_7968_());
                        }

                        if (nesttype == 1) {
                            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST_SEEDS.get().m_7968_());
                        }

                    }

                    //logchance is a percentage from 0-100
                    int logchance = rand.nextInt(100 + 1);

                    //Woodcutting level bonus, about 0.79 per level
                    int bonus = (int) Math.round(woodcutting.getWoodcuttingLevel() * .7852);

                    // A log drops when logchance, plus bonus at level 4 and up, is strictly above
                    // roll, with both values uniform over 0 to 100. Example at level 10: bonus is
                    // round(7.852) = 8, so logchance 40 against roll 45 gives 48 > 45 and a log,
                    // whereas 40 alone would fail.
                    int roll = rand.nextInt(100 + 1);

                    // Level 3 and below get no bonus. The split at 3 and 4 is exclusive, so at
                    // most one of these two ifs runs per click.
                    if (woodcutting.getWoodcuttingLevel() <= 3 && logchance > roll) {
                        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRCH_TREE_LOG.get().m_7968_());
                        // The same 32 goes to the woodcutting skill and to the extra-data total.
                        // The message shows the skill's XP read after the addition, so it is a
                        // running total, not the gain.
                        woodcutting.addWoodcuttingXP(player,32);
                        extraData.addxptotalxp((32));
                        player.m_5661_(Component.m_237113_("You have gained XP: " + woodcutting.getWoodcuttingXP()),false);
                        // nextInt(3) hits 0 one time in three. The clicked position is then passed
                        // to m_7471_ with false and the player is told the log is depleted, so a
                        // log gives three successful cuts on average.
                        int deplete = rand.nextInt(3);
                        if (deplete == 0) {
                            level.m_7471_(pos,false);
                            player.m_5661_(Component.m_237113_("The log you were cutting has depleted."),false);
                        }
                    }

                    // Same drop, XP and depletion as above, but with bonus added to logchance. At
                    // level 54 the bonus is round(42.4) = 42, so logchance only needs to beat roll
                    // minus 42.
                    if (woodcutting.getWoodcuttingLevel() >= 4 && logchance + bonus > roll) {
                        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRCH_TREE_LOG.get().m_7968_());
                       woodcutting.addWoodcuttingXP(player,32);
                        extraData.addxptotalxp((32));
                        player.m_5661_(Component.m_237113_("You have gained XP: " + woodcutting.getWoodcuttingXP()),false);
                        int deplete = rand.nextInt(3);
                        if (deplete == 0) {
                            level.m_7471_(pos,false);
                            player.m_5661_(Component.m_237113_("The log you were cutting has depleted."),false);
                        }
                    }

                }
            }
            // Same log-drop logic as the hatchet branch, for Items.f_42386_. This item needs level
            // 10 here, though it already qualifies for the level-1 normal-tree branch.
            if (        !player.m_9236_().m_5776_() && woodcutting.getWoodcuttingLevel() >= 10 && handstack.m_41720_() == Items.f_42386_) {
                if (block == (Blocks.f_50001_)|| block == (Blocks.f_50006_)) {

                    if(player.m_150109_().m_36062_() == -1) {
                        player.m_5661_(Component.m_237113_("Your inventory is too full to cut any more logs."),false);
                    }

                    // The rolls and thresholds below repeat the hatchet branch exactly, so any
                    // change to drop rates, XP or depletion has to be made in both copies.
                    Random rand = new Random();

                    ItemStack ring_of_luck =
                            CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.RING_OF_LUCK.get(), player).map(ImmutableTriple::getRight)
                                    .orElse(ItemStack.f_41583_);

                    ItemStack strung_rabbit_foot =
                            CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.STRUNG_RABBIT_FOOT.get(), event.getEntity()).map(ImmutableTriple::getRight)
                                    .orElse(ItemStack.f_41583_);

                    int nestchance;

                    //Each equipped luck accessory raises the nest chance, both together raise it further
                    if (!strung_rabbit_foot.m_41619_() && !ring_of_luck.m_41619_()) {
                        nestchance = rand.nextInt(43);
                    } else if (!strung_rabbit_foot.m_41619_() | !ring_of_luck.m_41619_()){
                        nestchance = rand.nextInt(87);
                    } else {
                        nestchance = rand.nextInt(129);}

                    //Base chance of 1 in 129 for a birds nest
                    if (nestchance == 0) {
                        //50% chance to drop either egg or seed from birds nest

                        int nesttype = rand.nextInt(1 + 1);
                        if (nesttype == 0) {
                            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST_EGG.get().m_7968_());
                        }

                        if (nesttype == 1) {
                            ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRDS_NEST_SEEDS.get().m_7968_());
                        }

                    }

                    //logchance is a percentage from 0-100
                    int logchance = rand.nextInt(100 + 1);

                    //Woodcutting level bonus, about 0.79 per level
                    int bonus = (int) Math.round(woodcutting.getWoodcuttingLevel() * .7852);

                    int roll = rand.nextInt(100 + 1);

                    // As in the hatchet branch, the tiers at 3 and 4 exclude each other, so one
                    // click yields at most one log and one XP grant.
                    if (woodcutting.getWoodcuttingLevel() <= 3 && logchance > roll) {
                        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRCH_TREE_LOG.get().m_7968_());
                        woodcutting.addWoodcuttingXP(player,32);
                        extraData.addxptotalxp((32));
                        player.m_5661_(Component.m_237113_("You have gained XP: " + woodcutting.getWoodcuttingXP()),false);
                        int deplete = rand.nextInt(3);
                        if (deplete == 0) {
                            level.m_7471_(pos,false);
                            player.m_5661_(Component.m_237113_("The log you were cutting has depleted."),false);
                        }
                    }

                    if (woodcutting.getWoodcuttingLevel() >= 4 && logchance + bonus > roll) {
                        ItemHandlerHelper.giveItemToPlayer(player, ItemInit.BIRCH_TREE_LOG.get().m_7968_());
                        woodcutting.addWoodcuttingXP(player,32);
                        extraData.addxptotalxp((32));
                        player.m_5661_(Component.m_237113_("You have gained XP: " + woodcutting.getWoodcuttingXP()),false);
                        // One chance in three that the clicked position is passed to m_7471_ after
                        // this log, ending further cuts at that spot.
                        int deplete = rand.nextInt(3);
                        if (deplete == 0) {
                            level.m_7471_(pos,false);
                            player.m_5661_(Component.m_237113_("The log you were cutting has depleted."),false);
                        }
                    }

                }
            }

        });
        });
    }

    }
