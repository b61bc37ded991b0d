/*
 * Checks the mod's smithing and alloy furnaces through their open menus. Each test places a
 * furnace, opens it with /useon, moves coal and ores from the inventory into the menu with /move
 * or by setting slots directly, advances the game with /tick, and checks the output slot, the XP
 * reply and the client menu's progress bars. Smithing furnaces use slots 0, 1 and 2 for fuel,
 * input and output; alloy furnaces use 0 for fuel, 1 and 2 for inputs, and 3 for output. A full
 * run takes 73 ticks. One test loads every recipe whose path starts with a furnace name and runs
 * it in that furnace.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnerel.runicages.capability.smithing.RunicAgesSmithingCapability;
import com.garnerel.runicages.client.menu.SmithingFurnaceMenu;
import com.garnerel.runicages.client.menu.SteelAlloyFurnaceMenu;
import com.garnerel.runicages.client.screen.SmithingFurnaceScreen;
import com.garnerel.runicages.client.screen.SteelAlloyFurnaceScreen;
import com.garnerel.runicages.registry.ItemInit;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class SmithingFurnacesTest extends GameTest {
    /**
     * Each name here is a block id, the first part of that furnace's recipe paths, and the path of
     * its recipe type.
     */
    private static final List<String> FURNACES = List.of("smithing_furnace", "gold_smithing_furnace", "silver_smithing_furnace",
            "steel_alloy_furnace", "adamantite_alloy_furnace");

    /**
     * Returns the slot's stack as text, such as "1 runicages:gold_ring", so whole slots can be
     * compared as strings.
     */
    private String slot(int index) {
        return player.containerMenu.getSlot(index).getItem().toString();
    }

    private int smithingXp() {
        return player.getCapability(RunicAgesSmithingCapability.Provider.SMITHING_LEVEL).orElse(null).getSmithingXP();
    }

    @Test
    void aSmithingFurnaceSmeltsBluriteOreIntoABarForSmithingXp() {
        // In this menu the given coal and ore sit at menu slots 30 and 31 and are moved to fuel
        // slot 0 and input slot 1; 36 of the 73 ticks run first.
        type("/give minecraft:coal", "/give runicages:blurite_ore", "/setblock 1 64 0 runicages:smithing_furnace", "/useon 1 64 0",
                "/move 30 0", "/move 31 1", "/tick 36");
        assertInstanceOf(SmithingFurnaceScreen.class, Minecraft.getInstance().screen);
        // The client menu's scaled progress reads 12 at the halfway point.
        assertEquals(12, ((SmithingFurnaceMenu) Minecraft.getInstance().player.containerMenu).getScaledProgress());

        // The remaining 37 ticks finish the bar, and the reply reports the XP.
        assertEquals(List.of("+2 Smithing XP"), type("/tick 37"));
        // Moves the bar from output slot 2 into the player inventory.
        type("/move 2 3");

        assertTrue(player.m_150109_().m_36063_(new ItemStack(ItemInit.BLURITE_BAR.get())));
        // The coal and the ore were both used up.
        assertTrue(player.containerMenu.getSlot(0).getItem().m_41619_() && player.containerMenu.getSlot(1).getItem().m_41619_());
        assertEquals(2, smithingXp());
    }

    @Test
    void aGoldSmithingFurnaceFiresAFilledRingMoldIntoAGoldRingForCraftingXp() {
        type("/give minecraft:coal", "/give runicages:filled_gold_ring_mold", "/setblock 1 64 0 runicages:gold_smithing_furnace",
                "/useon 1 64 0", "/move 30 0", "/move 31 1");

        // A gold furnace firing a filled ring mold rewards crafting XP instead of smithing XP.
        assertEquals(List.of("+15 Crafting XP"), type("/tick 73"));
        assertEquals("1 runicages:gold_ring", slot(2));
    }

    @Test
    void aSilverSmithingFurnaceSmeltsSilverOreIntoABar() {
        type("/give minecraft:coal", "/give runicages:silver_ore", "/setblock 1 64 0 runicages:silver_smithing_furnace",
                "/useon 1 64 0", "/move 30 0", "/move 31 1");

        assertEquals(List.of("+2 Smithing XP"), type("/tick 73"));
        assertEquals("1 runicages:silver_bar", slot(2));
    }

    @Test
    void aSteelAlloyFurnaceBurnsCoalToAlloyCopperAndTinIntoBronze() {
        // The alloy furnace has four slots, so the given items sit one menu slot later, at 31 to
        // 33.
        type("/give minecraft:coal 2", "/give minecraft:raw_copper", "/give runicages:tin_ore",
                "/setblock 1 64 0 runicages:steel_alloy_furnace", "/useon 1 64 0", "/move 31 0", "/move 32 1", "/move 33 2", "/tick 36");
        SteelAlloyFurnaceMenu client = (SteelAlloyFurnaceMenu) Minecraft.getInstance().player.containerMenu;
        assertInstanceOf(SteelAlloyFurnaceScreen.class, Minecraft.getInstance().screen);
        // Halfway through, the client shows fuel, a fuel bar of 13 and a progress bar of 12.
        assertEquals(List.of(true, 13, 12), List.of(client.hasFuel(), client.getScaledFuelProgress(), client.getScaledProgress()));

        assertEquals(List.of("+1 Smithing XP"), type("/tick 37"));
        assertEquals("1 runicages:bronze_bar", slot(3));
    }

    @Test
    void anAdamantiteAlloyFurnaceAlloysSilverAndMithrilIntoSilvthril() {
        type("/give minecraft:coal 2", "/give runicages:silver_ore", "/give runicages:mithril_ore",
                "/setblock 1 64 0 runicages:adamantite_alloy_furnace", "/useon 1 64 0", "/move 31 0", "/move 32 1", "/move 33 2");

        assertEquals(List.of("+4 Smithing XP"), type("/tick 73"));
        assertEquals("1 runicages:silvthril_bar", slot(3));
    }

    @Test
    void anAlloyFurnaceBurnsOneCoalOutAndMakesAnIronIngotFromRawIronOnHalfItsRolls() {
        for (String furnace : List.of("steel_alloy_furnace", "adamantite_alloy_furnace")) {
            type("/setblock 1 64 0 runicages:" + furnace, "/useon 1 64 0");
            // One coal is set once per furnace, so it has to last all 16 runs.
            player.containerMenu.getSlot(0).set(new ItemStack(Items.f_42413_));
            for (int i = 0; i < 16; i++) {
                player.containerMenu.getSlot(1).set(new ItemStack(Items.f_151050_));
                player.containerMenu.getSlot(2).set(new ItemStack(Items.f_151050_));
                // Each run refills both inputs and waits a full 73 ticks.
                type("/tick 73");
            }
            int ingots = player.containerMenu.getSlot(3).getItem().m_41613_();
            // A count strictly between 0 and 16 shows that some runs made an ingot and some did
            // not.
            assertTrue(ingots > 0 && ingots < 16, ingots + " iron ingots from 16 rolls of the " + furnace + "'s one coal");
        }
    }

    @Test
    void everyFurnaceRecipeFileLoadsAsItsFurnacesTypeAndMakesTheItemItIsNamedAfter() {
        // Each recipe gets its own furnace one block further along x, so no earlier output is left
        // in the way.
        int x = 1;
        int count = 0;
        for (Recipe<?> recipe : server.m_129783_().m_7465_().getRecipes()) {
            // A path such as furnace/item splits into the furnace name at index 0 and the item
            // name at index 1.
            String[] path = recipe.m_6423_().m_135815_().split("/");
            if (!FURNACES.contains(path[0])) {
                continue;
            }
            // The recipe's type must be the registered type named after its furnace.
            assertEquals(ForgeRegistries.RECIPE_TYPES.getValue(new ResourceLocation("runicages", path[0])), recipe.m_6671_());
            type("/setblock " + x + " 64 0 runicages:" + path[0], "/useon " + x++ + " 64 0");
            int inputs = recipe.m_7527_().size();
            ItemStack made;
            int tries = 0;
            do { // the alloy furnaces make iron on half their rolls
                // Fuel is refilled to 2 coal on each try so a run never stops for lack of fuel.
                player.containerMenu.getSlot(0).set(new ItemStack(Items.f_42413_, 2));
                for (int i = 0; i < inputs; i++) {
                    // The first item of each ingredient goes into inputs 1, 2 and so on in order;
                    // the output slot comes right after the last input.
                    player.containerMenu.getSlot(1 + i).set(recipe.m_7527_().get(i).getItems()[0]);
                }
                type("/tick 73");
                made = player.containerMenu.getSlot(1 + inputs).getItem();
            } while (made.m_41619_() && ++tries < 20);
            assertEquals(path[1], ForgeRegistries.ITEMS.getKey(made.m_41720_()).m_135815_(), recipe.m_6423_().toString());
            // m_8043_(null) gives the recipe's result, and the item made must match it.
            assertEquals(recipe.m_8043_(null).m_41720_(), made.m_41720_());
            count++;
        }
        // 38 recipes in all across the five furnaces.
        assertEquals(4 + 16 + 9 + 3 + 6, count);
    }

    @Test
    void aSmithingFurnaceNeedsOneOfItsFuelsPerBarAndAnInputItKnows() {
        type("/give runicages:blurite_ore", "/give minecraft:stick", "/give minecraft:coal 2", "/give runicages:tin_ore",
                "/setblock 1 64 0 runicages:smithing_furnace", "/useon 1 64 0", "/move 30 1", "/tick 100");
        // With ore in the input but no fuel, 100 ticks make nothing.
        assertTrue(player.containerMenu.getSlot(2).getItem().m_41619_(), "no fuel");

        type("/move 31 0", "/tick 100");
        assertTrue(player.containerMenu.getSlot(2).getItem().m_41619_(), "a stick is no fuel of the furnace");

        // The stick goes back to the inventory and coal goes into the fuel slot.
        type("/move 0 31", "/move 32 0", "/tick 73");
        // One of the two coal is burned and one bar is made, so a bar takes one coal.
        assertEquals(List.of("1 minecraft:coal", "1 runicages:blurite_bar"), List.of(slot(0), slot(2)));

        type("/move 33 1", "/tick 100");
        // Tin ore is not an input this furnace knows: 100 ticks leave it, the coal and the bar
        // where they were.
        assertEquals(List.of("1 minecraft:coal", "1 runicages:tin_ore", "1 runicages:blurite_bar"), List.of(slot(0), slot(1), slot(2)));
    }

    @Test
    void anAlloyFurnaceBurnsALogAsFuelAndTakesItsOresInTheirOrder() {
        type("/give runicages:normal_log 2", "/give runicages:tin_ore", "/give minecraft:raw_copper",
                "/setblock 1 64 0 runicages:steel_alloy_furnace", "/useon 1 64 0", "/move 31 0", "/move 33 1", "/move 34 2", "/tick 100");
        // With tin in slot 1 and copper in slot 2, 100 ticks make nothing, and each input stays
        // where it was put.
        assertEquals(List.of("1 runicages:normal_log", "1 runicages:tin_ore", "1 minecraft:raw_copper"), List.of(slot(0), slot(1), slot(2)));

        // Swaps the ores through menu slot 33, so copper goes into 1 and tin into 2, then puts
        // slot 32 into fuel one tick later.
        type("/move 1 33", "/move 2 1", "/move 33 2", "/tick 1", "/move 32 0");
        SteelAlloyFurnaceMenu client = (SteelAlloyFurnaceMenu) Minecraft.getInstance().player.containerMenu;
        // The client shows a log burning, with a fuel bar of 14.
        assertEquals(List.of(true, 14), List.of(client.hasFuel(), client.getScaledFuelProgress()));

        // The one tick already run plus these 72 add up to the full 73.
        assertEquals(List.of("+1 Smithing XP"), type("/tick 72"));
        assertEquals("1 runicages:bronze_bar", slot(3));
        assertEquals(1, smithingXp());
    }
}
