/*
 * Listens to four Forge player events that drive a crafting-level system stored in two player
 * capabilities. Login grants a fixed list of recipe ids. Every player tick, the crafting level is
 * checked against thresholds to grant further recipes, with the modernrs config choosing between
 * staged amulet unlocks and unlocking them all at level 1. Crafting listed items, and
 * right-clicking while holding Items.f_42534_ with a chisel available, add XP both to the crafting
 * capability and to the extra-data running total.
 */
package com.garnerel.runicages.event;

import com.garnerel.runicages.capability.crafting.RunicAgesCraftingCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.ItemHandlerHelper;

public class CraftingEventHandler {


    /**
     * Runs on every login and passes the whole array in a single m_7902_ call; nothing records
     * that it already ran, so the same ids are sent each time.
     */
    @SubscribeEvent
    public void craftrecipeunlock(PlayerEvent.PlayerLoggedInEvent event) {
        event.getEntity().m_7902_(new ResourceLocation[]{new ResourceLocation("minecraft","leather_helmet"),
                new ResourceLocation("minecraft","leather_chestplate"),
                new ResourceLocation("minecraft","leather_leggings"),
                new ResourceLocation("minecraft","leather_boots"),
                new ResourceLocation("runicages", "crafting/strip_of_cloth"),
                new ResourceLocation("runicages", "crafting/unfired_pot"),
                new ResourceLocation("runicages", "crafting/wizard_wand"),
                new ResourceLocation("runicages", "crafting/gold_amulet"),
                new ResourceLocation("runicages", "crafting/mold_press"),
                new ResourceLocation("runicages", "crafting/spinning_wheel"),
                new ResourceLocation("runicages", "crafting/sewing_hoop"),
                new ResourceLocation("runicages", "crafting/chisel"),
                new ResourceLocation("runicages", "crafting/needle"),
                new ResourceLocation("runicages", "crafting/thread"),
                new ResourceLocation("runicages", "pumpkin_pie_from_pie_dish"),
                new ResourceLocation("runicages", "beetroot_soup"),
                new ResourceLocation("runicages", "mushroom_stew"),
                new ResourceLocation("runicages", "rabbit_stew_from_brown_mushroom"),
                new ResourceLocation("runicages", "rabbit_stew_from_red_mushroom")});
    }

    //Check to see if the player level is >= than the recipe requirements, and if so, unlock the appropriate recipe
    @SubscribeEvent
    public void craftingrecipeunlocks(net.minecraftforge.event.TickEvent.PlayerTickEvent event) {

        // Unlike the other handlers, this one has no m_5776_ check, phase check or record of
        // earlier grants, so each qualifying branch calls m_7902_ again on every PlayerTickEvent
        // delivered.
        event.player.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent((h) -> {

            // The thresholds are separate ifs, not else-ifs, so every satisfied branch fires. For
            // example, at level 25 with modernrs true, the pie dish (7), bowl (8), gold amulet (8)
            // and sapphire amulet (24) are granted, but not the opal amulet (27).
            if (h.getCraftingLevel() >= 7) {
                event.player.m_7902_(new ResourceLocation[]{new ResourceLocation("runicages", "crafting/unfired_pie_dish")});
            }
            if (h.getCraftingLevel() >= 8) {
                event.player.m_7902_(new ResourceLocation[]{new ResourceLocation("runicages", "crafting/unfired_clay_bowl")});
            }
            if (h.getCraftingLevel() >= 8) {
                if(RunicAgesConfig.modernrs.get()) {
                    event.player.m_7902_(new ResourceLocation[]{new ResourceLocation("runicages", "crafting/gold_amulet")});
                }
            }
            // The opal check at 27 comes before the sapphire check at 24, but because each branch
            // stands alone the order has no effect.
            if (h.getCraftingLevel() >= 27) {
                if(RunicAgesConfig.modernrs.get()) {
                    event.player.m_7902_(new ResourceLocation[]{new ResourceLocation("runicages", "crafting/opal_amulet")});
                }
            }
            if (h.getCraftingLevel() >= 24) {
                if(RunicAgesConfig.modernrs.get()) {
                    event.player.m_7902_(new ResourceLocation[]{new ResourceLocation("runicages", "crafting/sapphire_amulet")});
                }
            }

            // With modernrs false, all three amulets unlock together at level 1 and the 8, 24 and
            // 27 thresholds above are skipped; with modernrs true, this branch does nothing.
            if (h.getCraftingLevel() >= 1) {
                if(!RunicAgesConfig.modernrs.get()) {
                    event.player.m_7902_(new ResourceLocation[]{new ResourceLocation("runicages", "crafting/opal_amulet"),
                            new ResourceLocation("runicages", "crafting/sapphire_amulet"),
                            new ResourceLocation("runicages", "crafting/gold_amulet")});
                }
            }
        });

    }

    /**
     * Both capabilities must be present or nothing happens. The result stack's count is never
     * read, so one event gives one award however many items it produced.
     */
    @SubscribeEvent
    public void craftinglevelup(PlayerEvent.ItemCraftedEvent event) {
        event.getEntity().getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent(extraData -> {
        event.getEntity().getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent((h) -> {
            // XP is given only when m_5776_ on the entity's level returns false.
            if (!event.getEntity().m_9236_().m_5776_()) {
            // Each branch adds the same amount to the crafting XP and to the extra-data total, so
            // both counters stay in step. The message reads getCraftingXP() after the add, so it
            // shows the value including this award.
            if (event.getCrafting().m_41720_() == ItemInit.STRIP_OF_CLOTH.get()) {
                h.addCraftingXP(event.getEntity(), 1);
                extraData.addxptotalxp(1);
                event.getEntity().m_213846_(Component.m_237113_("You have gained Crafting XP: " + h.getCraftingXP() + " XP"));
            }
            // The three amulet items share one branch, each worth 4 XP.
            if (event.getCrafting().m_41720_() == ItemInit.OPAL_AMULET.get() || event.getCrafting().m_41720_() == ItemInit.SAPPHIRE_AMULET.get() || event.getCrafting().m_41720_() == ItemInit.GOLD_AMULET.get()) {
                h.addCraftingXP(event.getEntity(), 4);
                extraData.addxptotalxp(4);
                event.getEntity().m_213846_(Component.m_237113_("You have gained Crafting XP: " + h.getCraftingXP() + " XP"));
            }
            if (event.getCrafting().m_41720_() == ItemInit.UNFIRED_POT.get()) {
                h.addCraftingXP(event.getEntity(), 6);
                extraData.addxptotalxp(6);
                event.getEntity().m_213846_(Component.m_237113_("You have gained Crafting XP: " + h.getCraftingXP() + " XP"));
            }
            // The vanilla items compared here and below give 18, 27, 25 and 16 XP, while
            // MAGIC_WAND gives 15.
            if (event.getCrafting().m_41720_() == Items.f_42407_) {
                h.addCraftingXP(event.getEntity(), 18);
                extraData.addxptotalxp(18);
                event.getEntity().m_213846_(Component.m_237113_("You have gained Crafting XP: " + h.getCraftingXP() + " XP"));
            }
            if (event.getCrafting().m_41720_() == Items.f_42408_) {
                h.addCraftingXP(event.getEntity(), 27);
                extraData.addxptotalxp(27);
                event.getEntity().m_213846_(Component.m_237113_("You have gained Crafting XP: " + h.getCraftingXP() + " XP"));
            }
            if (event.getCrafting().m_41720_() == Items.f_42462_) {
                h.addCraftingXP(event.getEntity(), 25);
                extraData.addxptotalxp(25);
                event.getEntity().m_213846_(Component.m_237113_("You have gained Crafting XP: " + h.getCraftingXP() + " XP"));
            }
            if (event.getCrafting().m_41720_() == Items.f_42463_) {
                h.addCraftingXP(event.getEntity(), 16);
                extraData.addxptotalxp(16);
                event.getEntity().m_213846_(Component.m_237113_("You have gained Crafting XP: " + h.getCraftingXP() + " XP"));
            }
            if (event.getCrafting().m_41720_() == ItemInit.MAGIC_WAND.get()) {
                h.addCraftingXP(event.getEntity(), 15);
                extraData.addxptotalxp(15);
                event.getEntity().m_213846_(Component.m_237113_("You have gained Crafting XP: " + h.getCraftingXP() + " XP"));
            }
        }
        });
        });
    }

    /**
     * Only main-hand clicks pass; without this check the handler could run again for the same
     * click on the off hand.
     */
    @SubscribeEvent
    public void cuttinglapis(PlayerInteractEvent.RightClickItem event) {
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }
        // A default CHISEL stack serves as the probe for the m_36063_ inventory check below; it is
        // not given or consumed.
        ItemStack chisel = ItemInit.CHISEL.get().m_7968_();
        ItemStack handstack = event.getEntity().m_6844_(EquipmentSlot.MAINHAND);
        event.getEntity().getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent((craftingCapability -> {
            event.getEntity().getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).ifPresent((extraData -> {
                // The action needs m_6047_ on the player and m_5776_ on its level both to return
                // false.
                if (!event.getEntity().m_6047_()) {
                    if (!event.getEntity().m_9236_().m_5776_()) {
                        // Two alternatives are joined by ||, and both need level 1 or more plus
                        // Items.f_42534_ in the main hand. The first also needs the chisel found
                        // in the inventory; the second instead needs getHasToolbeltChisel() equal
                        // to 1 and the qualityoflifechanges config turned on.
                        if ((craftingCapability.getCraftingLevel() >= 1 && event.getEntity().m_150109_().m_36063_(chisel) && handstack.m_41720_() == Items.f_42534_) ||
                                (craftingCapability.getCraftingLevel() >= 1 && extraData.getHasToolbeltChisel() == 1 &&
                                        handstack.m_41720_() == Items.f_42534_ && RunicAgesConfig.qualityoflifechanges.get())) {
                            // Grants 20 XP to both counters, hands over one CUT_LAPIS_LAZULI
                            // through ItemHandlerHelper (which drops it if the inventory is full),
                            // then calls m_41774_(1) on the held stack. The event is never
                            // cancelled here.
                            craftingCapability.addCraftingXP(event.getEntity(), 20);
                            extraData.addxptotalxp(20);
                            ItemHandlerHelper.giveItemToPlayer(event.getEntity(), ItemInit.CUT_LAPIS_LAZULI.get().m_7968_());
                            handstack.m_41774_(1);
                        }


                    }
                }


            }));
        }));
    }
}
