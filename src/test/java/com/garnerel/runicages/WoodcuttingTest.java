/*
 * Checks woodcutting against a log kept at 2 64 0: which logs a player may break or chop by level,
 * config and game mode, the XP and items a chop gives, tree growth from a sapling, and bird's
 * nests. Levels come from adding woodcutting XP, for example 801 XP gives level 8. Chops are
 * random, so chopUntil retries them and some asserts accept a range of counts.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnerel.runicages.capability.woodcutting.RunicAgesWoodcuttingCapability;
import com.garnerel.runicages.util.RunicAgesConfig;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** The woodcutting handler draws from its own java.util.Random, so the random actions are repeated until they succeed. */
class WoodcuttingTest extends GameTest {
    /**
     * The log every test places and reads back; chopUntil's command text uses the same 2 64 0.
     */
    private static final BlockPos LOG = new BlockPos(2, 64, 0);

    private RunicAgesWoodcuttingCapability woodcutting() {
        return player.getCapability(RunicAgesWoodcuttingCapability.Provider.WOODCUTTING_LEVEL).orElse(null);
    }

    private String block(BlockPos pos) {
        // Gives the block's text form, such as Block{minecraft:air}, which the asserts compare as
        // strings.
        return server.m_129783_().m_8055_(pos).m_60734_().toString();
    }

    /** Right-clicks the log up to the given times, putting it back whenever it depletes, until the item is received. */
    private List<String> chopUntil(String log, String item, int tries) {
        // Only the last try's replies are returned; with zero tries, or the item already held, the
        // list stays empty.
        List<String> said = List.of();
        for (int i = 0; i < tries && count(item) == 0; i++) {
            said = type("/setblock 2 64 0 " + log, "/useon 2 64 0");
        }
        return said;
    }

    @Test
    void restrictedChoppingRefusesLogsBelowTheWoodcuttingLevel() {
        // At zero XP an oak log is refused: the second reply names level 15 and the block stays.
        List<String> said = type("/setblock 2 64 0 minecraft:oak_log", "/break 2 64 0");

        assertEquals("Level 15 Woodcutting is required to cut this tree.", said.get(1));
        assertEquals("Block{minecraft:oak_log}", block(LOG));
    }

    @Test
    void theChoppingRulesFollowLevelConfigAndGameMode() {
        // The mod's normal tree log cannot be broken, only right-clicked with an axe; a birch log
        // asks for level 8.
        assertEquals(List.of("Changed the block at 2, 64, 0", "To mine this block, right-click it with an axe in mainhand."),
                type("/setblock 2 64 0 runicages:normal_tree_log", "/break 2 64 0"));
        assertEquals("Level 8 Woodcutting is required to cut this tree.", type("/setblock 2 64 0 minecraft:birch_log", "/break 2 64 0").get(1));

        // 801 XP reaches level 8, so the birch log still in place now breaks to air.
        woodcutting().addWoodcuttingXP(player, 801);
        type("/break 2 64 0");
        assertEquals("Block{minecraft:air}", block(LOG));

        // Creative mode breaks even a spruce log at level 8; creative is turned off again for what
        // follows.
        player.setCreative(true);
        type("/setblock 2 64 0 minecraft:spruce_log", "/break 2 64 0");
        assertEquals("Block{minecraft:air}", block(LOG));
        player.setCreative(false);

        // With restrictchopping off the normal tree log breaks with no refusal; the finally block
        // restores the setting even if an assert fails.
        RunicAgesConfig.restrictchopping.set(false);
        try {
            assertEquals(List.of("Changed the block at 2, 64, 0"), type("/setblock 2 64 0 runicages:normal_tree_log", "/break 2 64 0"));
            assertEquals("Block{minecraft:air}", block(LOG));
        } finally {
            RunicAgesConfig.restrictchopping.set(true);
        }
    }

    @Test
    void aBronzeHatchetCutsABirchLogAtLevel8ForALogAnd32Xp() {
        woodcutting().addWoodcuttingXP(player, 801);
        assertEquals(8, woodcutting().getWoodcuttingLevel());
        type("/give runicages:bronze_hatchet");

        List<String> said = chopUntil("minecraft:birch_log", "runicages:birch_log_item", 200);

        assertEquals(1, count("runicages:birch_log_item"));
        // 801 plus 32 for one birch log makes 833, and the reply reports that total rather than
        // the gain.
        assertEquals(833, woodcutting().getWoodcuttingXP());
        assertTrue(said.contains("You have gained XP: 833"), said.toString());
    }

    @Test
    void aHighLevelCutsBirchMostClicksOneLogAClickWhateverTheOffHandHolds() {
        woodcutting().addWoodcuttingXP(player, 13034431);
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.f_42461_));
        type("/give runicages:bronze_hatchet", "/give minecraft:iron_axe");
        // Slot 0 holds the hatchet and slot 1 the iron axe, from the order given; each tool's
        // count is measured from its own before value.
        for (int slot = 0; slot < 2; slot++) {
            int before = count("runicages:birch_log_item");
            type("/select " + slot);
            for (int i = 0; i < 20; i++) {
                type("/setblock 2 64 0 minecraft:birch_log", "/useon 2 64 0");
            }
            int cut = count("runicages:birch_log_item") - before;
            assertTrue(cut >= 10 && cut <= 20, "cut " + cut + " with tool " + slot);
        }
    }

    @Test
    void theHatchetNeedsLevel8AndTheIronAxeLevel10() {
        // At 650 XP the hatchet gets nothing; at 801, level 8, the iron axe in slot 1 still gets
        // nothing and no XP is added.
        woodcutting().addWoodcuttingXP(player, 650);
        type("/give runicages:bronze_hatchet", "/give minecraft:iron_axe");
        chopUntil("minecraft:birch_log", "runicages:birch_log_item", 100);
        woodcutting().addWoodcuttingXP(player, 151);
        type("/select 1");
        chopUntil("minecraft:birch_log", "runicages:birch_log_item", 100);
        assertEquals(List.of(0, 8, 801), List.of(count("runicages:birch_log_item"), woodcutting().getWoodcuttingLevel(), woodcutting().getWoodcuttingXP()));

        // 801 plus 353 makes 1154, level 10; one stripped birch log then gives a birch log and 32
        // XP, 1186 in all.
        woodcutting().addWoodcuttingXP(player, 353);
        chopUntil("minecraft:stripped_birch_log", "runicages:birch_log_item", 200);

        assertEquals(List.of(1, 10, 1186), List.of(count("runicages:birch_log_item"), woodcutting().getWoodcuttingLevel(), woodcutting().getWoodcuttingXP()));
    }

    @Test
    void aNormalTreeSaplingOnGrassGrowsIntoATrunkOfNormalTreeLogsUnderLeaves() {
        server.m_129783_().m_213780_().setSeed(1);
        type("/setblock 2 63 0 minecraft:grass_block", "/setblock 2 64 0 runicages:normal_tree_sapling", "/tick 40000");

        // The trunk is checked at 2 64 0 and, offset by (0, 3, 0), at 2 67 0; leaves at 3 68 0.
        assertEquals(List.of("Block{runicages:normal_tree_log}", "Block{runicages:normal_tree_log}", "Block{minecraft:oak_leaves}"),
                List.of(block(LOG), block(LOG.m_7918_(0, 3, 0)), block(LOG.m_7918_(1, 4, 0))));
    }

    @Test
    void aNormalTreeGivesOnlyBirdsNestsLuckierWithARingOfLuckAndRabbitFoot() {
        type("/give minecraft:iron_axe", "/curio runicages:ring_of_luck", "/curio runicages:strung_rabbit_foot", "/setblock 2 64 0 runicages:normal_tree_log");

        // Stops at the first nest of either kind, within 3000 clicks on the same log.
        for (int i = 0; i < 3000 && count("runicages:birds_nest_egg") + count("runicages:birds_nest_seeds") == 0; i++) {
            type("/useon 2 64 0");
        }

        assertEquals(1, count("runicages:birds_nest_egg") + count("runicages:birds_nest_seeds"));
        // A normal tree gives no XP and is not depleted, so the one placed log served every click.
        assertEquals(List.of(0, "Block{runicages:normal_tree_log}"), List.of(woodcutting().getWoodcuttingXP(), block(LOG)));
    }

    @Test
    void birdsNestsAreOpenedForTheirEggOrSeeds() {
        type("/give runicages:birds_nest_egg", "/use", "/give runicages:birds_nest_seeds", "/use");

        List<String> seeds = List.of("minecraft:wheat_seeds", "minecraft:pumpkin_seeds", "minecraft:melon_seeds", "minecraft:beetroot_seeds",
                "runicages:onion_seed", "runicages:cabbage_seed", "runicages:barley_seed", "runicages:guam_seed", "runicages:redberry_seed");
        // Opening leaves an empty birds_nest from each, hence two.
        assertEquals(List.of(1, 2, 0, 0), List.of(count("minecraft:egg"), count("runicages:birds_nest"),
                count("runicages:birds_nest_egg"), count("runicages:birds_nest_seeds")));
        // The seeds nest gives exactly one item from the list; which one is random, so only the
        // sum is checked.
        assertEquals(1, seeds.stream().mapToInt(this::count).sum());
    }
}
