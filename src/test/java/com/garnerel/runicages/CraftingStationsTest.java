/*
 * Drives the crafting stations through a placed block or the sewing kit item: items are moved into
 * the open menu, the server is ticked, and output slots, said lines and Crafting XP are checked.
 * slot reads a menu slot as count and item id, clientProgress reads the client menu's scaled
 * progress, and craftingXp reads the server-side capability.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnerel.runicages.capability.crafting.RunicAgesCraftingCapability;
import com.garnerel.runicages.client.menu.RunicAgesMenu;
import com.garnerel.runicages.client.screen.MoldPressScreen;
import com.garnerel.runicages.client.screen.SewingKitScreen;
import com.garnerel.runicages.client.screen.SpinningWheelScreen;
import com.garnerel.runicages.registry.ItemInit;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class CraftingStationsTest extends GameTest {

    private String slot(int index) {
        return player.containerMenu.getSlot(index).getItem().toString();
    }

    private int craftingXp() {
        return player.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).orElse(null).getCraftingXP();
    }

    private int clientProgress() {
        // Reads the client's own menu, so it shows what was synced from the server, not the server
        // value.
        return ((RunicAgesMenu) Minecraft.getInstance().player.containerMenu).getScaledProgress();
    }

    @Test
    void theSpinningWheelSpinsWoolIntoABallOfWoolAndFlaxIntoABowstringForCraftingXp() {
        type("/give minecraft:white_wool", "/give runicages:flax", "/setblock 1 64 0 runicages:spinning_wheel", "/useon 1 64 0",
                "/move 29 0", "/tick 27");
        assertInstanceOf(SpinningWheelScreen.class, Minecraft.getInstance().screen);
        assertEquals(12, clientProgress());

        // At 54 ticks in all the wool becomes a ball of wool in slot 1 for 3 XP.
        assertEquals(List.of("+3 Crafting XP"), type("/tick 27"));
        assertEquals("1 runicages:ball_of_wool", slot(1));

        // Moving the ball out of slot 1 frees the output before the flax goes in; the bowstring
        // takes another 54 ticks, and XP reaches 3 + 15 = 18.
        type("/move 1 3", "/move 30 0");
        assertEquals(List.of("+15 Crafting XP"), type("/tick 54"));
        assertEquals("1 runicages:bowstring", slot(1));
        assertEquals(18, craftingXp());
    }

    @Test
    void theSpinningWheelSpinsNothingOntoAnUntakenBallNorFromOtherItems() {
        type("/give minecraft:white_wool 2", "/give minecraft:coal", "/setblock 1 64 0 runicages:spinning_wheel", "/useon 1 64 0",
                "/move 29 0", "/tick 54");

        // A ball left in slot 1 blocks the second wool: 100 more ticks change nothing and say
        // nothing.
        assertEquals(List.of(), type("/tick 100"));
        assertEquals(List.of("1 minecraft:white_wool", "1 runicages:ball_of_wool"), List.of(slot(0), slot(1)));

        type("/move 0 29", "/move 30 0");
        assertEquals(List.of(), type("/tick 100"));
        // Coal makes nothing either, and the XP stays 3 from the one ball.
        assertEquals(List.of("1 minecraft:coal", "1 runicages:ball_of_wool"), List.of(slot(0), slot(1)));
        assertEquals(3, craftingXp());
    }

    @Test
    void theMoldPressPressesClayIntoARingMoldAndFillsItWithGold() {
        type("/give minecraft:clay_ball", "/give minecraft:gold_ingot", "/setblock 1 64 0 runicages:mold_press", "/useon 1 64 0",
                "/move 41 8", "/move 42 9", "/tick 35");
        assertInstanceOf(MoldPressScreen.class, Minecraft.getInstance().screen);
        // After 35 ticks the clay is still unpressed; one more tick, the 36th, gives the filled
        // ring mold and uses up the gold.
        assertEquals("1 minecraft:clay_ball", slot(8));

        type("/tick");

        assertEquals("1 runicages:filled_gold_ring_mold", slot(8));
        assertTrue(player.containerMenu.getSlot(9).getItem().m_41619_());
    }

    @Test
    void theMoldPressFillsOneMoldForEachBarAndMakesTheSapphirePiecesFromTheGem() {
        type("/setblock 1 64 0 runicages:mold_press", "/useon 1 64 0");
        Item clay = Items.f_42461_, gold = Items.f_42417_, silver = ItemInit.SILVER_BAR.get(), sapphire = ItemInit.SAPPHIRE.get();
        // Menu slots 0 to 13 in order, null for empty; slot 2 gets three clay balls and each other
        // item is one.
        List<Item> slots = Arrays.asList(null, null, clay, gold, null, clay, gold, sapphire, clay, silver, sapphire, clay, gold, sapphire);
        for (int i = 0; i < slots.size(); i++) {
            player.containerMenu.getSlot(i).set(slots.get(i) == null ? ItemStack.f_41583_ : new ItemStack(slots.get(i), i == 2 ? 3 : 1));
        }
        type("/tick 36");

        // Three clay in slot 2 become three necklace molds while the gold in slot 3 stays; each
        // sapphire row gives its filled mold.
        assertEquals(List.of("3 runicages:necklace_mold", "1 minecraft:gold_ingot", "1 runicages:filled_sapphire_amulet_mold",
                "1 runicages:filled_sapphire_ring_mold", "1 runicages:filled_sapphire_bracelet_mold"),
                List.of(slot(2), slot(3), slot(5), slot(8), slot(11)));
    }

    @Test
    void theMoldPressPressesNothingFromItemsInTheWrongSlots() {
        type("/give minecraft:clay_ball", "/give minecraft:gold_ingot", "/setblock 1 64 0 runicages:mold_press", "/useon 1 64 0",
                "/move 41 9", "/move 42 8", "/tick 100");

        // With the gold in slot 8 and the clay in slot 9, nothing is pressed in 100 ticks.
        assertEquals(List.of("1 minecraft:gold_ingot", "1 minecraft:clay_ball"), List.of(slot(8), slot(9)));
    }

    @Test
    void theSewingHoopSewsSoftLeatherIntoALeatherTunicAndClothIntoAWizardRobeTopForCraftingXp() {
        type("/give runicages:soft_leather", "/give runicages:strip_of_cloth", "/setblock 1 64 0 runicages:sewing_hoop",
                "/useon 1 64 0", "/move 29 0", "/tick 27");
        assertInstanceOf(SewingKitScreen.class, Minecraft.getInstance().screen);
        assertEquals(12, clientProgress());

        // Soft leather sews into a leather chestplate in 54 ticks for 27 XP.
        assertEquals(List.of("+27 Crafting XP"), type("/tick 27"));
        assertEquals("1 minecraft:leather_chestplate", slot(1));

        type("/move 30 0");
        // Cloth waits while the chestplate fills slot 1; once it is moved out, the robe top takes
        // 54 ticks and XP reaches 54.
        assertEquals(List.of(), type("/tick 100"));
        type("/move 1 3");
        assertEquals(List.of("+27 Crafting XP"), type("/tick 54"));
        assertEquals("1 runicages:wizard_robe_top", slot(1));
        assertEquals(54, craftingXp());
    }

    @Test
    void theSewingHoopSewsNothingFromOtherItems() {
        type("/give runicages:thread", "/give runicages:ball_of_wool", "/setblock 1 64 0 runicages:sewing_hoop", "/useon 1 64 0",
                "/move 29 0", "/tick 100");
        // Neither thread nor a ball of wool makes anything: the ball stays in slot 0 and output
        // slot 1 stays empty.
        type("/move 0 29", "/move 30 0");

        assertEquals(List.of(), type("/tick 100"));
        assertEquals("1 runicages:ball_of_wool", slot(0));
        assertTrue(player.containerMenu.getSlot(1).getItem().m_41619_());
    }

    @Test
    void theSewingKitSewsInTheHandAndGivesBackWhatIsInItWhenClosed() {
        type("/give runicages:sewing_kit", "/give runicages:strip_of_cloth", "/give runicages:soft_leather", "/use");
        assertInstanceOf(SewingKitScreen.class, Minecraft.getInstance().screen);

        type("/move 30 0");
        assertEquals(List.of("+27 Crafting XP"), type("/tick 54"));
        assertEquals("1 runicages:wizard_robe_top", slot(1));

        // Closing the kit with the robe top and the leather still inside returns both to the
        // player's inventory.
        type("/move 31 0", "/key escape");
        assertNull(player.containerMenu);
        assertTrue(player.m_150109_().m_36063_(new ItemStack(ItemInit.WIZARD_ROBE_TOP.get())));
        assertTrue(player.m_150109_().m_36063_(new ItemStack(ItemInit.SOFT_LEATHER.get())));
    }
}
