/*
 * Drives the mining skill through game commands and checks the inventory counts, dropped item
 * entities, chat replies and XP that result. Each test places a rock or ore block and gives a
 * pickaxe. It raises the mining level by adding XP through the capability, then clicks the block
 * with /useon or breaks it with /break. A successful rock click depends on a random roll, so
 * mineUntilXp repeats a click until the reply reports XP, and below-level checks repeat a click 50
 * times to show that nothing comes. Two tests switch the modernrs config to false and set it back
 * to true in a finally block, so later tests start under modern rules.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.garnerel.runicages.blocks.ore.TinRockBlock;
import com.garnerel.runicages.capability.mining.RunicAgesMiningCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.registry.BlockInit;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.registry.SpecialBlockInit;
import com.garnerel.runicages.util.RunicAgesConfig;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class MiningTest extends GameTest {

    /**
     * Looks the capability up afresh on each call and returns null when it is absent, so callers
     * assume it is attached; being static and taking the player lets tests read both the server
     * player and the client player.
     */
    private static RunicAgesMiningCapability mining(Player player) {
        return player.getCapability(RunicAgesMiningCapability.Provider.MINING_LEVEL).orElse(null);
    }

    private static RunicAgesExtraDataCapability extraData(Player player) {
        return player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).orElse(null);
    }

    /**
     * Each pass adds exactly the XP still missing to the next level, so the level rises one step
     * per pass until it reaches the target; a target at or below the current level adds nothing.
     * For example, from 0 XP with 83 needed for the next level, one pass adds 83 and reaches level
     * 2.
     */
    private void reachMiningLevel(int level) {
        while (mining(player).getMiningLevel() < level) {
            mining(player).addMiningXP(player, mining(player).getNextMiningXP() - mining(player).getMiningXP());
        }
    }

    /**
     * Reads entities in the world, not the inventory, so it sees drops still lying on the ground.
     * It keeps the ItemEntity instances that fail the m_213877_ check and whose m_32055_ stack
     * holds the given item; the size of the list counts entities, not items.
     */
    private List<ItemEntity> drops(Item item) {
        return server.m_129783_().getEntities().stream().filter(e -> e instanceof ItemEntity && !e.m_213877_())
                .map(e -> (ItemEntity) e).filter(e -> e.m_32055_().m_41720_() == item).toList();
    }

    /** The rocks roll with their own java.util.Random: right-click until the rock gives XP. */
    private List<String> mineUntilXp(String line) {
        // Replies from failed clicks are thrown away; only the replies of the first click that
        // reports XP are returned.
        for (int attempt = 0; attempt < 300; attempt++) {
            List<String> said = type(line);
            if (said.stream().anyMatch(s -> s.startsWith("You have gained XP"))) {
                return said;
            }
        }
        // fail throws before anything is returned; its generic return type only lets it stand in
        // the return statement.
        return fail("no success in 300 tries of " + line);
    }

    @Test
    void aNewPlayerMinesRuneEssenceUntilTheTinRockOpens() {
        type("/give runicages:bronze_pickaxe", "/setblock 1 64 0 runicages:tin_rock", "/setblock 2 64 0 runicages:rune_essence_block");
        // At level 1 the tin rock is still locked, so each of 50 clicks must give no reply at all
        // and no tin ore.
        for (int attempt = 0; attempt < 50; attempt++) {
            assertEquals(List.of(), type("/useon 1 64 0"));
        }
        assertEquals(0, count(ItemInit.TIN_ORE.get()));
        // 80 XP stays below the 83 that level 2 needs, so only the essence block can be mined
        // next.
        mining(player).addMiningXP(player, 80);

        // The reply shows the new total, not the gain: 80 plus the essence's 5 makes 85, which
        // passes 83 and gives level 2.
        assertEquals(List.of("You have gained XP: 85"), mineUntilXp("/useon 2 64 0"));
        // A single essence success adds four items to the inventory.
        assertEquals(4, count(ItemInit.RUNE_ESSENCE.get()));
        assertEquals(List.of("Your Mining level is: 2/99"), type("/mininglevel"));

        // 102 is the earlier 85 plus the tin rock's 17.
        assertEquals(List.of("You have gained XP: 102"), mineUntilXp("/useon 1 64 0"));
        assertEquals(1, count(ItemInit.TIN_ORE.get()));
        // The extra-data total holds only the tin rock's 17; neither the 80 added through the
        // capability nor the essence's 5 shows up in it.
        assertEquals(17, extraData(player).getTotalXP());
        // Reading the client player's copy shows that the server's XP reached the client.
        assertEquals(102, mining(Minecraft.getInstance().player).getMiningXP());
    }

    @Test
    void everyRockGivesItsOreAndXpFromTheLevelItAsks() {
        // Holds the block id, the mining level the block asks for, the item it gives and the XP
        // one success adds.
        record Rock(String block, int level, Item ore, int xp) {}
        List<Rock> rocks = List.of(new Rock("tin_rock", 2, ItemInit.TIN_ORE.get(), 17),
                new Rock("copper_rock", 2, Items.f_151051_, 17), new Rock("clay_rock", 2, ItemInit.HARD_CLAY.get(), 5),
                new Rock("iron_rock", 10, Items.f_151050_, 35), new Rock("blurite_rock", 10, ItemInit.BLURITE_ORE.get(), 17),
                new Rock("silver_rock", 20, ItemInit.SILVER_ORE.get(), 40), new Rock("mithril_rock", 30, ItemInit.MITHRIL_ORE.get(), 80),
                new Rock("luminite_rock", 40, ItemInit.LUMINITE.get(), 95));
        type("/give runicages:bronze_pickaxe");
        for (Rock rock : rocks) {
            type("/setblock 1 64 0 runicages:" + rock.block());
            // The locked check runs only while the player is still under the rock's level. Tin
            // already leaves the player at level 2, so copper and clay skip it.
            if (mining(player).getMiningLevel() < rock.level()) {
                // One level under the requirement is the highest level that must still be refused.
                reachMiningLevel(rock.level() - 1);
                int xp = mining(player).getMiningXP();
                for (int attempt = 0; attempt < 50; attempt++) {
                    type("/useon 1 64 0");
                }
                // Both values are compared in one list, so the failure message shows the ore count
                // and the XP together.
                assertEquals(List.of(0, xp), List.of(count(rock.ore()), mining(player).getMiningXP()), rock.block() + " below its level");
            }

            reachMiningLevel(rock.level());
            int xp = mining(player).getMiningXP();
            mineUntilXp("/useon 1 64 0");
            // One success must give exactly one ore and add exactly the rock's XP to what the
            // player had before the click.
            assertEquals(List.of(1, xp + rock.xp()), List.of(count(rock.ore()), mining(player).getMiningXP()), rock.block());
        }
    }

    @Test
    void aHighMiningLevelMinesMostClicks() {
        type("/give runicages:bronze_pickaxe");
        // At level 99 every rock in the list is open to the player.
        reachMiningLevel(99);
        for (String rock : List.of("tin_rock", "copper_rock", "clay_rock", "iron_rock", "blurite_rock", "silver_rock",
                "mithril_rock", "luminite_rock", "adamantite_rock", "rune_essence_block")) {
            type("/setblock 1 64 0 runicages:" + rock);
            int mined = 0;
            for (int click = 0; click < 10; click++) {
                // Slots 1 to 35 are emptied before every click, leaving the pickaxe in slot 0, so
                // a full inventory never turns a click away; rune essence alone adds four items
                // per success.
                for (int slot = 1; slot < 36; slot++) {
                    player.m_150109_().f_35974_.set(slot, ItemStack.f_41583_);
                }
                // A successful click replies with one line and a failed one with none, so the
                // number of reply lines counts the successes.
                mined += type("/useon 1 64 0").size();
            }
            assertTrue(mined >= 6, rock + " mined " + mined + " times in 10 clicks");
        }
    }

    @Test
    void theToolTheFreeSlotAndSneakingGateTheRock() {
        type("/setblock 1 64 0 runicages:tin_rock");
        reachMiningLevel(10);
        // Only an iron pickaxe is in the inventory, and selecting slot 1 leaves the hand without
        // it.
        type("/give minecraft:iron_pickaxe");
        type("/select 1");
        for (int attempt = 0; attempt < 50; attempt++) {
            assertEquals(List.of(), type("/useon 1 64 0"), "no pickaxe");
        }
        type("/select 0");
        for (int attempt = 0; attempt < 50; attempt++) {
            // Level 10 is well above the tin rock's level 2, so these refusals come from the iron
            // pickaxe's own level gate.
            assertEquals(List.of(), type("/useon 1 64 0"), "iron pickaxe below level 11");
        }
        reachMiningLevel(11);
        mineUntilXp("/useon 1 64 0");
        assertEquals(1, count(ItemInit.TIN_ORE.get()));

        // This raises the tin ore count to 35; the next click then answers with the full-inventory
        // message and adds no ore.
        type("/give runicages:tin_ore 34");
        assertEquals(List.of("Your inventory is too full to mine any more ore."), type("/useon 1 64 0"));
        assertEquals(35, count(ItemInit.TIN_ORE.get()));

        // With sneaking on, a click describes the rock instead of mining it; only the first reply
        // line is checked.
        player.setShiftKeyDown(true);
        assertEquals("This rock contains tin.", type("/useon 1 64 0").get(0));
    }

    @Test
    void classicRulesDepleteTheRockAndItGrowsBackOnARandomTick() {
        // Under classic rules a mined rock turns into its depleted block; the finally block
        // switches modern rules back on even when an assertion fails.
        RunicAgesConfig.modernrs.set(false);
        try {
            type("/give runicages:bronze_pickaxe", "/setblock 1 64 0 runicages:tin_rock");
            reachMiningLevel(2);
            BlockPos pos = new BlockPos(1, 64, 0);
            // Kept so the regrown block can be compared with it, facing included.
            BlockState rock = server.m_129783_().m_8055_(pos);
            // Stops as soon as the block is no longer a tin rock, or after 100 clicks.
            for (int attempt = 0; attempt < 100 && server.m_129783_().m_8055_(pos).m_60713_(BlockInit.TIN_ROCK.get()); attempt++) {
                type("/useon 1 64 0");
            }
            BlockState depleted = server.m_129783_().m_8055_(pos);
            assertTrue(depleted.m_60713_(SpecialBlockInit.DEPLETED_TIN_ROCK.get()));
            assertTrue(player.getMessages().contains("The rock you were mining has depleted."));
            // A depleted rock gives no reply to a click.
            assertEquals(List.of(), type("/useon 1 64 0"));

            // Seeding the m_213780_ random source makes the number of ticks before regrowth the
            // same on every run.
            server.m_129783_().m_213780_().setSeed(6);
            // Ticks until the depleted block is replaced, or 20000 ticks at most.
            for (int tick = 0; tick < 20000 && server.m_129783_().m_8055_(pos).m_60713_(SpecialBlockInit.DEPLETED_TIN_ROCK.get()); tick++) {
                type("/tick");
            }
            assertEquals(rock, server.m_129783_().m_8055_(pos));
            // The depleted block kept the rock's facing, and the regrown rock has it again.
            assertEquals(rock.m_61143_(HorizontalDirectionalBlock.f_54117_), depleted.m_61143_(HorizontalDirectionalBlock.f_54117_));
        } finally {
            RunicAgesConfig.modernrs.set(true);
        }
    }

    @Test
    void aStoneSpiritGivesASecondOre() {
        type("/give runicages:bronze_pickaxe", "/give runicages:tin_stone_spirit", "/setblock 1 64 0 runicages:tin_rock");
        reachMiningLevel(2);

        mineUntilXp("/useon 1 64 0");

        // One success gives two tin ore, and the stone spirit is used up.
        assertEquals(List.of(2, 0), List.of(count(ItemInit.TIN_ORE.get()), count(ItemInit.TIN_STONE_SPIRIT.get())));
    }

    @Test
    void theBraceletOfClayGivesClayBallsAndSpendsItsCharges() {
        // /curio places the bracelet in a curio slot instead of the inventory.
        type("/give runicages:bronze_pickaxe", "/curio runicages:bracelet_of_clay", "/setblock 1 64 0 runicages:clay_rock");
        reachMiningLevel(2);

        mineUntilXp("/useon 1 64 0");

        // With the bracelet worn, the clay rock gives one Items.f_42461_ in place of hard clay.
        assertEquals(List.of(1, 0), List.of(count(Items.f_42461_), count(ItemInit.HARD_CLAY.get())));
        assertEquals(35, extraData(player).getClayBraceletCharges());
        // The charge count on the client matches the server's.
        assertEquals(35, extraData(Minecraft.getInstance().player).getClayBraceletCharges());

        // With one charge left, the next success spends the last charge.
        extraData(player).resetclaybraceletcharges(1);
        mineUntilXp("/useon 1 64 0");
        assertEquals(2, count(Items.f_42461_));
        // After the last charge is spent, the client reads 35 again and no bracelet is equipped.
        assertEquals(35, extraData(Minecraft.getInstance().player).getClayBraceletCharges());
        assertTrue(CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.BRACELET_OF_CLAY.get(), player).isEmpty());
    }

    @Test
    void theGemRollDropsAnUncutGemFromTheTag() {
        // The tag must hold exactly the two uncut gems, so the roll below can only produce one of
        // them.
        Set<Item> gems = ForgeRegistries.ITEMS.tags().getTag(TinRockBlock.GEM_DROPS).stream().collect(Collectors.toSet());
        assertEquals(Set.of(ItemInit.UNCUT_SAPPHIRE.get(), ItemInit.UNCUT_OPAL.get()), gems);
        type("/give runicages:bronze_pickaxe");
        reachMiningLevel(2);

        // Places and breaks a tin ore block up to 3000 times and stops as soon as either gem lies
        // on the ground.
        for (int attempt = 0; attempt < 3000 && gems.stream().allMatch(gem -> drops(gem).isEmpty()); attempt++) {
            type("/setblock 9 64 9 runicages:tin_ore_block", "/break 9 64 9");
        }

        // Exactly one dropped entity of one gem must appear.
        assertTrue(gems.stream().anyMatch(gem -> drops(gem).size() == 1));
    }

    @Test
    void breakingACaveOreDropsEachOreAsItsOwnStackAndGivesXp() {
        record Ore(String block, int level, Item ore, int xp) {}
        List<Ore> ores = List.of(new Ore("tin_ore_block", 2, ItemInit.TIN_ORE.get(), 17),
                new Ore("deepslate_tin_ore", 2, ItemInit.TIN_ORE.get(), 17),
                new Ore("blurite_ore_block", 10, ItemInit.BLURITE_ORE.get(), 17),
                new Ore("deepslate_blurite_ore", 10, ItemInit.BLURITE_ORE.get(), 17),
                new Ore("silver_ore_block", 20, ItemInit.SILVER_ORE.get(), 40), new Ore("mithril_ore_block", 30, ItemInit.MITHRIL_ORE.get(), 80),
                new Ore("luminite_ore_block", 40, ItemInit.LUMINITE.get(), 95),
                new Ore("adamantite_ore_block", 40, ItemInit.ADAMANTITE_ORE.get(), 95),
                new Ore("deepslate_adamantite_ore", 40, ItemInit.ADAMANTITE_ORE.get(), 95));
        type("/give runicages:bronze_pickaxe");
        for (Ore ore : ores) {
            // Emptying slots 1 to 35 before each ore brings the counts back to zero; this matters
            // because some blocks share an item, as the tin ore block and deepslate tin ore both
            // give tin ore.
            for (int slot = 1; slot < 36; slot++) {
                player.m_150109_().f_35974_.set(slot, ItemStack.f_41583_);
            }
            if (mining(player).getMiningLevel() < ore.level()) {
                reachMiningLevel(ore.level() - 1);
                int xp = mining(player).getMiningXP();
                // Even when the level is too low, breaking removes the block, as the air check
                // below shows; it just gives no ore and no XP.
                type("/setblock 1 64 0 runicages:" + ore.block(), "/break 1 64 0");
                assertEquals(List.of(0, xp), List.of(drops(ore.ore()).size(), mining(player).getMiningXP()), ore.block() + " below its level");
                assertTrue(server.m_129783_().m_8055_(new BlockPos(1, 64, 0)).isAir());
            }

            reachMiningLevel(ore.level());
            int xp = mining(player).getMiningXP();
            type("/setblock 1 64 0 runicages:" + ore.block(), "/break 1 64 0");
            // The drops are counted on the ground before the tick. Afterwards the inventory must
            // hold the same number of ore, so each dropped entity carries one ore.
            int dropped = drops(ore.ore()).size();
            type("/tick");

            assertTrue(dropped >= 1, ore.block());
            assertEquals(List.of(dropped, xp + ore.xp()), List.of(count(ore.ore()), mining(player).getMiningXP()), ore.block());
        }
    }

    @Test
    void runeEssenceGivesPureEssenceFromLevel30AndTheOreGivesTheSame() {
        // /select 1 leaves the hand empty for the first round of checks.
        type("/give runicages:bronze_pickaxe", "/setblock 2 64 0 runicages:rune_essence_block", "/select 1");
        reachMiningLevel(30);
        int xp = mining(player).getMiningXP();
        type("/setblock 1 64 0 runicages:rune_essence_ore", "/break 1 64 0", "/tick");
        for (int attempt = 0; attempt < 50; attempt++) {
            type("/useon 2 64 0");
        }
        // At level 30, neither breaking the ore block nor 50 clicks without a pickaxe gives pure
        // essence or XP.
        assertEquals(List.of(0, xp), List.of(count(ItemInit.PURE_ESSENCE.get()), mining(player).getMiningXP()), "no pickaxe");

        type("/select 0");
        mineUntilXp("/useon 2 64 0");
        // A success at level 30 gives four pure essence, no rune essence, and 5 XP.
        assertEquals(List.of(4, 0, xp + 5), List.of(count(ItemInit.PURE_ESSENCE.get()), count(ItemInit.RUNE_ESSENCE.get()),
                mining(player).getMiningXP()));

        type("/setblock 1 64 0 runicages:rune_essence_ore", "/break 1 64 0", "/tick");
        // Breaking the ore block with the pickaxe selected gives the same result as one click: 4
        // more essence, making 8, and 5 more XP.
        assertEquals(List.of(8, xp + 10), List.of(count(ItemInit.PURE_ESSENCE.get()), mining(player).getMiningXP()));

        RunicAgesConfig.modernrs.set(false);
        try {
            // Under classic rules a success gives one pure essence, so 8 becomes 9.
            mineUntilXp("/useon 2 64 0");
            assertEquals(9, count(ItemInit.PURE_ESSENCE.get()));
        } finally {
            RunicAgesConfig.modernrs.set(true);
        }
    }
}
