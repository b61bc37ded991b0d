/*
 * Turns right-clicking the block into a repeatable mining action: nothing here removes the block,
 * and each successful click puts essence straight into the player's inventory, adds 5 mining XP
 * and sends a chat message. The handler reads the player's mining capability and checks a minimum
 * level, a free slot and the held item. It then rolls two random numbers against each other,
 * adding a level-based bonus from level 4 up. Mining level and the modernrs config together choose
 * the essence type and count.
 */
package com.garnerel.runicages.blocks.runecrafting;

import com.garnerel.runicages.capability.mining.RunicAgesMiningCapability;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.items.ItemHandlerHelper;

public class RuneEssenceBlock extends Block {
    public RuneEssenceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * All mining work happens inside the capability callback, so a player without the MINING_LEVEL
     * capability gets no essence and no XP, while the return value at the end is still computed.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Read once up front; the same stack decides both whether mining may happen and which
        // result is returned.
        ItemStack pickaxestack = player.m_6844_(EquipmentSlot.MAINHAND);

        player.getCapability(RunicAgesMiningCapability.Provider.MINING_LEVEL).ifPresent(h ->
        {
            // Mining runs only when level.f_46443_ is false; otherwise the callback does nothing
            // and only the return value matters.
            if (!level.f_46443_ ) {

                // Level 0 players can click but never mine, and no message tells them why.
                if(h.getMiningLevel() >= 1)
                {
                    // A result of -1 from m_36062_ counts as no room, matching the message; this
                    // test comes before the held-item test, so a full inventory stops mining
                    // whatever is held.
                    if (player.m_150109_().m_36062_() == -1) {
                        player.m_213846_(Component.m_237113_("Your inventory is too full to mine any more ore."));
                    }
                    else if (pickaxestack.m_41720_() == ItemInit.BRONZE_PICKAXE.get()||
                            pickaxestack.m_41720_() == Items.f_42385_) {
                        // A new Random on each successful check; dropchance and roll are each
                        // uniform over 0 to 100 inclusive.
                        Random rand = new Random();
                        int dropchance = rand.nextInt(101);
                        // Worked values: level 4 gives round(3.1408) = 3, and level 10 gives
                        // round(7.852) = 8; the bonus is only applied in the level 4 and up
                        // branch.
                        int bonus = (int) Math.round(h.getMiningLevel() * 0.7852d);

                        int roll = rand.nextInt(101);

                        // Levels 1 to 3 succeed only when dropchance strictly beats roll, which is
                        // 5050 of the 10201 equally likely pairs, about 49.5%; a tie fails.
                        if (h.getMiningLevel() <= 3) {
                            if (dropchance > roll) {
                                // Exactly one of these four blocks runs: below level 30 gives rune
                                // essence, 30 or more gives pure essence, and modernrs chooses
                                // four items instead of one, each call handing over its own new
                                // stack.
                                if (h.getMiningLevel() < 30 && RunicAgesConfig.modernrs.get())
                                {
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.RUNE_ESSENCE.get().m_7968_());
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.RUNE_ESSENCE.get().m_7968_());
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.RUNE_ESSENCE.get().m_7968_());
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.RUNE_ESSENCE.get().m_7968_());
                                }
                                if(h.getMiningLevel() < 30 && !RunicAgesConfig.modernrs.get())
                                {
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.RUNE_ESSENCE.get().m_7968_());
                                }
                                if (h.getMiningLevel() >= 30 && RunicAgesConfig.modernrs.get()) {
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.PURE_ESSENCE.get().m_7968_());
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.PURE_ESSENCE.get().m_7968_());
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.PURE_ESSENCE.get().m_7968_());
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.PURE_ESSENCE.get().m_7968_());
                                }
                                if(h.getMiningLevel() >= 30 && !RunicAgesConfig.modernrs.get())
                                {
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.PURE_ESSENCE.get().m_7968_());
                                }
                                // XP is added only after a successful roll, 5 per success whatever
                                // the item count; the client update and the message follow it, and
                                // the message shows the getMiningXP total after the gain rather
                                // than the 5 gained.
                                h.addMiningXP(player, 5);
                                RunicAgesMiningCapability.levelClientUpdate(player);
                                player.m_5661_(Component.m_237113_("You have gained XP: " + h.getMiningXP()), false);
                            }

                        }
                        // The bonus is added to dropchance, e.g. at level 10 a success needs
                        // dropchance + 8 > roll; from level 128 the bonus is round(100.5) = 101,
                        // so every roll succeeds.
                        if (h.getMiningLevel() >= 4) {
                            if (dropchance + bonus > roll) {
                                // Same four-way choice of essence type and count as the
                                // lower-level branch.
                                if (h.getMiningLevel() < 30 && RunicAgesConfig.modernrs.get())
                                {
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.RUNE_ESSENCE.get().m_7968_());
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.RUNE_ESSENCE.get().m_7968_());
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.RUNE_ESSENCE.get().m_7968_());
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.RUNE_ESSENCE.get().m_7968_());
                                }
                                if(h.getMiningLevel() < 30 && !RunicAgesConfig.modernrs.get())
                                {
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.RUNE_ESSENCE.get().m_7968_());
                                }
                                if (h.getMiningLevel() >= 30 && RunicAgesConfig.modernrs.get()) {
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.PURE_ESSENCE.get().m_7968_());
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.PURE_ESSENCE.get().m_7968_());
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.PURE_ESSENCE.get().m_7968_());
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.PURE_ESSENCE.get().m_7968_());
                                }
                                if(h.getMiningLevel() >= 30 && !RunicAgesConfig.modernrs.get())
                                {
                                    ItemHandlerHelper.giveItemToPlayer(player, ItemInit.PURE_ESSENCE.get().m_7968_());
                                }
                                // XP, update and message run in the same order as the lower-level
                                // branch.
                                h.addMiningXP(player, 5);
                                RunicAgesMiningCapability.levelClientUpdate(player);
                                player.m_5661_(Component.m_237113_("You have gained XP: " + h.getMiningXP()), false);
                            }
                        }
                    }
                }
            }
        });
        // The result depends only on the held item: the bronze pickaxe or Items.f_42385_ yields
        // InteractionResult.m_19078_ of level.m_5776_() even when nothing was mined, e.g. for a
        // level 0 player or a full inventory, while any other item falls back to the parent's
        // handling.
        return pickaxestack.m_41720_() == ItemInit.BRONZE_PICKAXE.get() || pickaxestack.m_41720_() == Items.f_42385_
                ? InteractionResult.m_19078_(level.m_5776_()) : super.m_6227_(state, level, pos, player, hand, hitResult);
    }

}
