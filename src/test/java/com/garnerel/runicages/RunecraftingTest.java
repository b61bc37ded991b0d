/*
 * Drives runecrafting through altar clicks and checks rune, essence and talisman counts along with
 * runecrafting XP. Each test places an altar, gives a talisman or tiara and essence, sets the
 * level by adding XP through the capability, and clicks the altar once with /useon. The tests
 * cover the level gates, the rise to two runes per essence, the messages for missing items, pure
 * essence being used first, and how a tiara is made.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garnerel.runicages.capability.runecrafting.RunicAgesRunecraftingCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.registry.ItemInit;
import java.util.List;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class RunecraftingTest extends GameTest {

    private RunicAgesRunecraftingCapability runecrafting() {
        return player.getCapability(RunicAgesRunecraftingCapability.Provider.RUNECRAFTING_LEVEL).orElse(null);
    }

    /**
     * Each pass adds exactly the XP still missing to the next level, so the level climbs one step
     * at a time to the target; a target already reached adds nothing.
     */
    private void reachRunecraftingLevel(int level) {
        while (runecrafting().getRunecraftingLevel() < level) {
            runecrafting().addRunecraftingXP(player, runecrafting().getNextRunecraftingXP() - runecrafting().getRunecraftingXP());
        }
    }

    @Test
    void anAirTalismanBindsTenEssenceIntoTenAirRunes() {
        type("/give runicages:air_talisman", "/give runicages:rune_essence 10", "/setblock 1 64 0 runicages:air_altar");

        // A single click binds all the essence at once.
        type("/useon 1 64 0");

        // Ten essence make ten air runes, and the talisman stays in the inventory.
        assertEquals(List.of(10, 0, 1), List.of(count(ItemInit.AIR_RUNE.get()), count(ItemInit.RUNE_ESSENCE.get()),
                count(ItemInit.AIR_TALISMAN.get())));
        // 50 XP is 5 per essence, and the extra-data total grows by the same amount.
        assertEquals(50, runecrafting().getRunecraftingXP());
        assertEquals(50, player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).orElse(null).getTotalXP());
    }

    @Test
    void everyAltarBindsEachEssenceFromTheLevelItAsks() {
        // Holds the altar's name, the level it asks for, its rune, the runes made per essence, and
        // the XP per essence.
        record Altar(String name, int level, Item rune, int runesPerEssence, int xp) {}
        List<Altar> altars = List.of(new Altar("mind", 2, ItemInit.MIND_RUNE.get(), 1, 6),
                new Altar("water", 5, ItemInit.WATER_RUNE.get(), 1, 6), new Altar("earth", 9, ItemInit.EARTH_RUNE.get(), 1, 7),
                new Altar("fire", 14, ItemInit.FIRE_RUNE.get(), 1, 7),
                new Altar("body", 20, ItemInit.BODY_RUNE.get(), 2, 7));
        for (Altar altar : altars) {
            type("/setblock 1 64 0 runicages:" + altar.name() + "_altar", "/give runicages:" + altar.name() + "_talisman");
            // The essence is written straight into slot 20, replacing whatever was there, so every
            // altar starts with exactly 28.
            player.m_150109_().f_35974_.set(20, new ItemStack(ItemInit.RUNE_ESSENCE.get(), 28));
            // One level under the requirement must leave the 28 essence, the rune count and the XP
            // unchanged.
            reachRunecraftingLevel(altar.level() - 1);
            int xp = runecrafting().getRunecraftingXP();
            type("/useon 1 64 0");
            assertEquals(List.of(0, 28, xp), List.of(count(altar.rune()), count(ItemInit.RUNE_ESSENCE.get()),
                    runecrafting().getRunecraftingXP()), altar.name() + " below its level");

            reachRunecraftingLevel(altar.level());
            xp = runecrafting().getRunecraftingXP();
            type("/useon 1 64 0");
            // For the body altar at level 20, 28 essence make 56 runes and add 28 × 7 = 196 XP.
            assertEquals(List.of(28 * altar.runesPerEssence(), 0, xp + 28 * altar.xp()), List.of(count(altar.rune()),
                    count(ItemInit.RUNE_ESSENCE.get()), runecrafting().getRunecraftingXP()), altar.name());
        }

        type("/setblock 1 64 0 runicages:air_altar", "/give runicages:air_talisman");
        player.m_150109_().f_35974_.set(20, new ItemStack(ItemInit.RUNE_ESSENCE.get(), 28));
        type("/useon 1 64 0");
        // At level 20 the air altar already gives two runes per essence: 28 essence make 56.
        assertEquals(56, count(ItemInit.AIR_RUNE.get()), "air from level 11 to 21");

        reachRunecraftingLevel(28);
        for (String element : List.of("air", "mind", "body")) {
            type("/setblock 1 64 0 runicages:" + element + "_altar", "/give runicages:" + element + "_talisman");
            player.m_150109_().f_35974_.set(20, new ItemStack(ItemInit.RUNE_ESSENCE.get(), 28));
            type("/useon 1 64 0");
        }
        // From level 28 on: air goes 56 + 56 = 112, mind goes 28 + 56 = 84, and body goes 56 + 56
        // = 112.
        assertEquals(List.of(112, 84, 112), List.of(count(ItemInit.AIR_RUNE.get()), count(ItemInit.MIND_RUNE.get()),
                count(ItemInit.BODY_RUNE.get())), "two runes an essence from level 28 on");
    }

    @Test
    void theAltarSaysWhatIsMissing() {
        type("/setblock 1 64 0 runicages:air_altar");

        assertEquals(List.of("You do not have an air talisman or any rune essence to bind."), type("/useon 1 64 0"));
        assertEquals(List.of("You do not have an air talisman or air tiara to bind with."),
                type("/give runicages:rune_essence", "/useon 1 64 0").subList(1, 2));
        assertEquals(1, count(ItemInit.RUNE_ESSENCE.get()));
        // Clears slot 0, where the single essence from the step above sits.
        player.m_150109_().f_35974_.set(0, ItemStack.f_41583_);
        assertEquals(List.of("You do not have any rune essence to bind."), type("/give runicages:air_talisman", "/useon 1 64 0").subList(1, 2));
        assertEquals(0, count(ItemInit.AIR_RUNE.get()));
    }

    @Test
    void aWornTiaraBindsLikeTheTalismanAndPureEssenceGoesFirst() {
        // /use puts the held air tiara on the head before the altar is clicked.
        type("/give runicages:air_tiara", "/use", "/give runicages:pure_essence 3", "/give runicages:rune_essence 2",
                "/setblock 1 64 0 runicages:air_altar");
        assertEquals(ItemInit.AIR_TIARA.get(), player.m_6844_(EquipmentSlot.HEAD).m_41720_());

        type("/useon 1 64 0");

        // The 3 pure essence are bound first and make 3 runes; the 2 rune essence are left
        // untouched.
        assertEquals(List.of(3, 0, 2), List.of(count(ItemInit.AIR_RUNE.get()), count(ItemInit.PURE_ESSENCE.get()),
                count(ItemInit.RUNE_ESSENCE.get())));
        // 15 XP is 3 essence at 5 XP each.
        assertEquals(15, runecrafting().getRunecraftingXP());
    }

    @Test
    void aTiaraHeldWithTheTalismanBecomesTheElementsTiara() {
        type("/give runicages:tiara", "/give runicages:air_talisman", "/setblock 1 64 0 runicages:air_altar");

        type("/useon 1 64 0");

        // the altar passes the click on, so the new tiara in hand is put on as the game does
        assertEquals(ItemInit.AIR_TIARA.get(), player.m_6844_(EquipmentSlot.HEAD).m_41720_());
        // The plain tiara and the talisman are both used up.
        assertEquals(List.of(0, 0), List.of(count(ItemInit.TIARA.get()), count(ItemInit.AIR_TALISMAN.get())));
        assertEquals(25, runecrafting().getRunecraftingXP());
    }
}
