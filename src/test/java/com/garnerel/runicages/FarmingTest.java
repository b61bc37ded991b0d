/*
 * Tests farming through blocks set in the overworld and used at CROP. plantGrown lays a patch with
 * a crop forced to age 5, so harvest rules can be tested without waiting; other tests fix the
 * level's random seed and tick many times for growth and moisture. Harvests are checked by the
 * items counted, the lines said and the player's Farming XP.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnerel.runicages.blocks.farming.AllotmentBlock;
import com.garnerel.runicages.blocks.farming.crops.AllotmentPotatoBlock;
import com.garnerel.runicages.capability.farming.RunicAgesFarmingCapability;
import com.garnerel.runicages.registry.BlockInit;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.registry.SpecialBlockInit;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class FarmingTest extends GameTest {
    /**
     * The crop sits at 1 64 0, on the patch block below it at 1 63 0.
     */
    private static final BlockPos CROP = new BlockPos(1, 64, 0);

    private ServerLevel level() {
        return server.m_129783_();
    }

    private RunicAgesFarmingCapability farming() {
        return player.getCapability(RunicAgesFarmingCapability.Provider.FARMING_LEVEL).orElse(null);
    }

    private String id(Block block) {
        return ForgeRegistries.BLOCKS.getKey(block).toString();
    }

    /** The crop, fully grown, on its patch, the player standing in it (so it picks up what drops) with an empty hand (food in hand would be eaten). */
    private void plantGrown(Block patch, CropBlock crop) {
        type("/tp 1 64 0", "/select 8", "/setblock 1 63 0 " + id(patch), "/setblock 1 64 0 " + id(crop));
        // Sets the crop's age to 5, the first age that harvesting accepts, with flag 2.
        level().m_7731_(CROP, level().m_8055_(CROP).m_61124_(crop.m_7959_(), 5), 2);
    }

    @Test
    void aPotatoGrowsOnAnAllotmentOnRandomTicksAndIsHarvestedForPotatoesAndXp() {
        // A fixed seed makes the random ticks repeatable, so 150000 ticks reach age 5 on every
        // run.
        level().m_213780_().setSeed(8);
        type("/tp 1 64 0", "/setblock 1 63 0 runicages:allotment", "/setblock 1 64 0 runicages:allotment_potato", "/tick 150000");
        assertTrue(level().m_8055_(CROP).m_61143_(AllotmentPotatoBlock.AGE) >= 5);

        List<String> said = type("/useon 1 64 0", "/tick");

        assertTrue(said.contains("You have gained Farming XP: 9"), said.toString());
        assertTrue(count(Items.f_42620_) >= 1);
        // Each potato gives 9 XP, so the total XP is 9 times the potatoes picked up.
        assertEquals(9 * count(Items.f_42620_), farming().getFarmingXP());
    }

    @Test
    void eachCropWantsItsFarmingLevel() {
        farming().setFarmingLevel(6);
        plantGrown(BlockInit.ALLOTMENT.get(), (CropBlock) BlockInit.CABBAGE_CROP.get());
        // At Farming 6 a cabbage gives nothing and says nothing; at 7 it harvests.
        assertEquals(List.of(), type("/useon 1 64 0", "/tick"));
        assertEquals(0, count(ItemInit.CABBAGE.get()));

        farming().setFarmingLevel(7);
        type("/useon 1 64 0", "/tick");
        assertTrue(count(ItemInit.CABBAGE.get()) >= 1);

        plantGrown(BlockInit.ALLOTMENT.get(), (CropBlock) BlockInit.ONION_CROP.get());
        type("/useon 1 64 0", "/tick");
        assertTrue(count(ItemInit.ONION.get()) >= 3);

        farming().setFarmingLevel(8);
        plantGrown(BlockInit.HERB_PATCH.get(), (CropBlock) BlockInit.GUAM_CROP.get());
        type("/useon 1 64 0", "/tick");
        // Guam needs level 9, barley only 3.
        assertEquals(0, count(ItemInit.GRIMY_GUAM.get()));
        farming().setFarmingLevel(9);
        type("/useon 1 64 0", "/tick");
        assertTrue(count(ItemInit.GRIMY_GUAM.get()) >= 1);

        farming().setFarmingLevel(3);
        plantGrown(BlockInit.HOPS_PATCH.get(), (CropBlock) BlockInit.BARLEY_CROP.get());
        type("/useon 1 64 0", "/tick");
        assertTrue(count(ItemInit.BARLEY.get()) >= 7);
    }

    @Test
    void aCropIsNotHarvestedBeforeAge5AndLosesItsLivesToHarvests() {
        type("/tp 1 64 0", "/setblock 1 63 0 runicages:allotment", "/setblock 1 64 0 runicages:allotment_potato", "/useon 1 64 0", "/tick");
        // A freshly set potato is below age 5 and gives no potatoes.
        assertEquals(0, count(Items.f_42620_));

        plantGrown(BlockInit.ALLOTMENT.get(), (CropBlock) BlockInit.ALLOTMENT_POTATO.get());
        int harvests = 0;
        // Harvests until the potato block is gone, capped at 200 so a crop that never dies cannot
        // loop forever.
        while (level().m_8055_(CROP).m_60734_() == BlockInit.ALLOTMENT_POTATO.get() && harvests < 200) {
            type("/useon 1 64 0", "/tick");
            harvests++;
        }

        assertTrue(level().m_8055_(CROP).isAir(), "gone after " + harvests + " harvests");
        assertTrue(harvests >= 3);
        // Each harvest gives at least one potato.
        assertTrue(count(Items.f_42620_) >= harvests, count(Items.f_42620_) + " potatoes from " + harvests);

        farming().setFarmingLevel(9);
        Block[][] crops = {{BlockInit.ALLOTMENT.get(), BlockInit.CABBAGE_CROP.get()}, {BlockInit.ALLOTMENT.get(), BlockInit.ONION_CROP.get()},
                {BlockInit.HERB_PATCH.get(), BlockInit.GUAM_CROP.get()}, {BlockInit.HOPS_PATCH.get(), BlockInit.BARLEY_CROP.get()}};
        for (Block[] crop : crops) {
            plantGrown(crop[0], (CropBlock) crop[1]);
            int livesLost = 0;
            while (level().m_8055_(CROP).m_60734_() == crop[1]) {
                List<String> said = type("/useon 1 64 0");
                assertEquals(1, said.stream().filter(line -> line.startsWith("You have gained Farming XP")).count(), said.toString());
                // A harvest saying only its XP line counts as a lost life; each crop must be gone
                // after exactly three.
                livesLost += said.size() == 1 ? 1 : 0;
            }
            assertEquals(3, livesLost, "harvests without a bonus before " + id(crop[1]) + " is gone");
        }
    }

    @Test
    void aShovelClearsACrop() {
        plantGrown(BlockInit.ALLOTMENT.get(), (CropBlock) BlockInit.ALLOTMENT_POTATO.get());

        type("/give minecraft:iron_shovel", "/select 0", "/useon 1 64 0", "/tick");

        assertTrue(level().m_8055_(CROP).isAir());
        // Clearing with a shovel gives neither potatoes nor XP.
        assertEquals(0, count(Items.f_42620_));
        assertEquals(0, farming().getFarmingXP());
    }

    @Test
    void theAllotmentGrowsMoistNearWaterOrInRainAndDriesOtherwise() {
        BlockPos soil = new BlockPos(1, 63, 0);
        level().m_213780_().setSeed(3);
        type("/setblock 1 63 0 runicages:allotment", "/setblock 4 63 0 minecraft:water", "/tick 20000");
        // Water three blocks away keeps moisture at 7; once it is removed the soil dries to 0, and
        // rain brings it back to 7.
        assertEquals(7, level().m_8055_(soil).m_61143_(AllotmentBlock.MOISTURE));

        type("/setblock 4 63 0 minecraft:air", "/tick 20000");
        assertEquals(0, level().m_8055_(soil).m_61143_(AllotmentBlock.MOISTURE));

        level().setRaining(true);
        type("/tick 20000");
        assertEquals(7, level().m_8055_(soil).m_61143_(AllotmentBlock.MOISTURE));
    }

    @Test
    void flaxIsPickedLeavingYoungFlaxThatGrowsBack() {
        level().m_213780_().setSeed(5);
        // Picking flax gives one flax and leaves young flax, which grows back to flax within 20000
        // ticks.
        type("/tp 1 64 0", "/setblock 1 64 0 runicages:flax", "/useon 1 64 0", "/tick");
        assertEquals(1, count(ItemInit.FLAX.get()));
        assertEquals(SpecialBlockInit.YOUNG_FLAX.get(), level().m_8055_(CROP).m_60734_());

        type("/tick 20000");
        assertEquals(BlockInit.FLAX.get(), level().m_8055_(CROP).m_60734_());
    }

    @Test
    void brokenRedSpidersEggsGiveTheirItem() {
        type("/setblock 1 64 0 runicages:red_spiders_eggs", "/break 1 64 0");

        assertEquals(1, count(ItemInit.RED_SPIDERS_EGGS.get()));
        assertTrue(level().m_8055_(CROP).isAir());
    }

    @Test
    void theAmuletOfBountifulHarvestActsOnSeedsUsedOnFarmland() {
        type("/setblock 1 63 0 minecraft:farmland", "/give minecraft:wheat_seeds 64", "/useon 1 63 0");
        // Without the amulet, planting on farmland uses one of 64 seeds, leaving 63.
        assertEquals(63, count(Items.f_42404_));

        type("/curio runicages:amulet_of_bountiful_harvest");
        for (int i = 0; i < 20; i++) {
            type("/setblock 1 64 0 minecraft:air", "/useon 1 63 0");
        }

        ItemStack amulet = CuriosApi.getCuriosHelper().getEquipped(player).get(0);
        // Twenty plantings with the amulet use twenty seeds less one for each point of amulet
        // damage, so each damage point is a seed saved.
        assertEquals(63 - 20 + amulet.getDamageValue(), count(Items.f_42404_));
        // With stone above the farmland nothing is planted, so the count stays the same.
        type("/setblock 1 64 0 minecraft:stone", "/useon 1 63 0");
        assertEquals(63 - 20 + amulet.getDamageValue(), count(Items.f_42404_));
    }
}
