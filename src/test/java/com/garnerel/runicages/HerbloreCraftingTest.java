/*
 * Exercises herblore and crafting by running the player's typed commands on a fresh server, then
 * checking inventory counts, capability XP and levels, chat replies and known recipes. The
 * commands in one `type` call run in order against one shared inventory, so each `/give` fills the
 * next free slot and later `/select` and `/use` lines depend on that layout. The capability
 * helpers read the current `player`, which a test may replace by leaving and rejoining. Several
 * tests hold Enter while using a tool to put it on the toolbelt, and then check that it still
 * works from there.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnerel.runicages.capability.attack.RunicAgesAttackCapability;
import com.garnerel.runicages.capability.crafting.RunicAgesCraftingCapability;
import com.garnerel.runicages.capability.defense.RunicAgesDefenseCapability;
import com.garnerel.runicages.capability.herblore.RunicAgesHerbloreCapability;
import com.garnerel.runicages.capability.magic.RunicAgesMagicCapability;
import com.garnerel.runicages.capability.ranged.RunicAgesRangedCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.registry.EffectInit;
import com.garnerel.runicages.registry.ItemInit;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class HerbloreCraftingTest extends GameTest {

    /**
     * Returns null when the capability is absent, so a test then fails with a NullPointerException
     * on the first getter rather than reporting a missing capability.
     */
    private RunicAgesHerbloreCapability herblore() {
        return player.getCapability(RunicAgesHerbloreCapability.Provider.HERBLORE_LEVEL).orElse(null);
    }

    private RunicAgesCraftingCapability crafting() {
        return player.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).orElse(null);
    }

    private RunicAgesExtraDataCapability extraData() {
        return player.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).orElse(null);
    }

    /**
     * Turns "namespace:path" strings into ResourceLocations so that `containsAll` can compare them
     * with the player's known recipe ids.
     */
    private List<ResourceLocation> ids(String... names) {
        return Stream.of(names).map(ResourceLocation::new).toList();
    }

    @Test
    void aGrimyGuamIsCleanedAtLevel1For3HerbloreXp() {
        // The inventory starts empty, so the herb lands in the selected slot and `/use` acts on
        // it.
        type("/give runicages:grimy_guam", "/use");

        // The counts go into one list so that a failure shows every count at once.
        assertEquals(List.of(0, 1), List.of(count(ItemInit.GRIMY_GUAM.get()), count(ItemInit.CLEAN_GUAM.get())));
        assertEquals(3, herblore().getHerbloreXP());
    }

    @Test
    void aGrimyHerbInTheOffHandIsTheOneCleaned() {
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ItemInit.GRIMY_GUAM.get()));
        // The stick fills the main hand and has no use here, so a clean guam can only come from
        // the herb in the other hand.
        type("/give minecraft:stick", "/use");

        assertEquals(List.of(1, 1, true), List.of(count("minecraft:stick"), count(ItemInit.CLEAN_GUAM.get()), player.m_21206_().m_41619_()));
    }

    @Test
    void aHerbWantsItsHerbloreLevel() {
        // `subList(1, 2)` skips the reply to `/give` and keeps only the reply to `/use`.
        assertEquals(List.of("Level 5 Herblore is required to clean this herb."), type("/give runicages:grimy_tarromin", "/use").subList(1, 2));
        // A refused clean must leave the herb, the clean count and the XP unchanged.
        assertEquals(List.of(1, 0, 0), List.of(count(ItemInit.GRIMY_TARROMIN.get()), count(ItemInit.CLEAN_TARROMIN.get()), herblore().getHerbloreXP()));

        // The same grimy tarromin is still held, so a bare `/use` retries it; it gives 4 XP where
        // guam gives 3.
        herblore().setHerbloreLevel(5);
        type("/use");
        assertEquals(List.of(0, 1, 4), List.of(count(ItemInit.GRIMY_TARROMIN.get()), count(ItemInit.CLEAN_TARROMIN.get()), herblore().getHerbloreXP()));

        // At level 5, marrentill's requirement of 9 is still out of reach, so the herb stays in
        // the inventory.
        assertTrue(type("/give runicages:grimy_marrentill", "/use").contains("Level 9 Herblore is required to clean this herb."));
        assertEquals(1, count(ItemInit.GRIMY_MARRENTILL.get()));
    }

    @Test
    void aUnicornHornIsGroundWithAPestleAndMortarCarriedOrOnTheToolbelt() {
        // With no pestle and mortar anywhere, using the horn leaves it whole.
        type("/give runicages:unicorn_horn", "/use");
        assertEquals(List.of(1, 0), List.of(count(ItemInit.UNICORN_HORN.get()), count(ItemInit.UNICORN_HORN_DUST.get())));

        // The pestle goes into the next slot while the horn stays selected, so carrying the tool
        // is enough to grind the horn, for 1 XP.
        type("/give runicages:pestle_and_mortar", "/use");
        assertEquals(List.of(0, 1, 1), List.of(count(ItemInit.UNICORN_HORN.get()), count(ItemInit.UNICORN_HORN_DUST.get()), herblore().getHerbloreXP()));

        // Slot 1 holds the pestle; using it with Enter held moves it to the toolbelt. Back on slot
        // 0, a second horn is ground with no pestle carried, which brings the dust to 2.
        type("/select 1", "/key enter hold", "/use", "/key enter", "/select 0", "/give runicages:unicorn_horn", "/use");
        assertEquals(List.of(1, 0, 2), List.of(extraData().getHasToolbeltPestleAndMortar(), count(ItemInit.PESTLE_AND_MORTAR.get()),
                count(ItemInit.UNICORN_HORN_DUST.get())));
    }

    @Test
    void drunkPotionsGiveTheirBoostsAndTheAntipoisonItsImmunity() {
        // Attack is raised to 20 before drinking and a boost of 3 is expected; the other three
        // skills keep their starting levels and are expected to boost by 1.
        player.getCapability(RunicAgesAttackCapability.Provider.ATTACK_LEVEL).ifPresent(a -> a.setAttackLevel(20));
        // Each `/give` fills the next slot and the `/select` that follows moves onto it, so every
        // potion is drunk from its own slot, 0 to 3.
        type("/give runicages:attack_potion", "/use", "/give runicages:defense_potion", "/select 1", "/use",
                "/give runicages:magic_potion", "/select 2", "/use", "/give runicages:ranging_potion", "/select 3", "/use");

        assertEquals(List.of(3, 1, 1, 1), List.of(
                player.getCapability(RunicAgesAttackCapability.Provider.ATTACK_LEVEL).orElse(null).getAttackBoost(),
                player.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).orElse(null).getDefenseBoost(),
                player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).orElse(null).getMagicBoost(),
                player.getCapability(RunicAgesRangedCapability.Provider.RANGED_LEVEL).orElse(null).getRangedBoost()));

        // The effect lasts 200 ticks at amplifier 0, long enough to still be active when the
        // antipoison in slot 4 is drunk and must clear it.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
        type("/give runicages:antipoison_potion", "/select 4", "/use");
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertTrue(player.m_21023_(EffectInit.POISON_IMMUNITY.get()));
    }

    @Test
    void eachPotionCountsItsOwnDoses() {
        type("/give runicages:attack_potion");
        // Writes 4 under CustomModelData on the held potion before any drink; the final listing
        // checks that slot 0 reports its own dose count rather than that of the second potion.
        player.m_21205_().m_41784_().m_128347_("CustomModelData", 4);
        // `/tick 40` lets time pass between the two uses.
        type("/use", "/give runicages:attack_potion", "/tick 40", "/use");

        assertTrue(type("/inventory").contains("slot 0: 1 runicages:attack_potion - 4 doses of attack potion."));
    }

    @Test
    void atLoginThePlayerKnowsTheHerbloreRecipesItsLevelAllows() {
        // At the starting level only the guam recipes are granted; ranging needs more.
        assertTrue(player.getKnownRecipes().containsAll(ids("runicages:herblore/guam_potion_unf", "runicages:herblore/attack_potion",
                "runicages:herblore/clean_guam")));
        assertFalse(player.getKnownRecipes().contains(new ResourceLocation("runicages:herblore/ranging_potion")));

        // The new level is granted only at login, so the player leaves and rejoins, and the field
        // is replaced by the returned player.
        herblore().setHerbloreLevel(13);
        server.leave(player);
        player = server.join("Player");

        assertTrue(player.getKnownRecipes().containsAll(ids("runicages:herblore/ranging_potion", "runicages:herblore/tarromin_potion_unf",
                "runicages:herblore/magic_potion", "runicages:herblore/marrentill_potion_unf", "runicages:herblore/defense_potion",
                "runicages:herblore/antiposion_potion")));
    }

    @Test
    void craftingAPotionGivesHerbloreXp() {
        // The unfinished potion must be crafted first, because the attack potion recipe uses it
        // together with the eye of newt; the two crafts give 26 XP between them.
        type("/give runicages:clean_guam", "/give runicages:vial_of_water", "/give runicages:eye_of_newt",
                "/craft runicages:herblore/guam_potion_unf", "/craft runicages:herblore/attack_potion");

        assertEquals(List.of(1, 0, 0), List.of(count(ItemInit.ATTACK_POTION.get()), count(ItemInit.GUAM_POTION_UNF.get()), count(ItemInit.CLEAN_GUAM.get())));
        assertEquals(26, herblore().getHerbloreXP());
    }

    @Test
    void theBotanistsAmuletSometimesAddsADoseAndNeverTakesOne() {
        // `/curio` puts the amulet in a curio slot, which is where the lookup on the next lines
        // finds it.
        type("/curio runicages:botanists_amulet", "/give runicages:guam_potion_unf", "/give runicages:eye_of_newt",
                "/craft runicages:herblore/attack_potion");

        // A damage value of 1 on the worn amulet marks that the extra dose was granted, so the
        // expected count is 4 doses instead of the usual 3.
        boolean proc = CuriosApi.getCuriosHelper().findEquippedCurio(ItemInit.BOTANISTS_AMULET.get(), player).get().getRight().getDamageValue() == 1;
        assertTrue(type("/inventory").contains("slot 0: 1 runicages:attack_potion - " + (proc ? 4 : 3) + " doses of attack potion."));
    }

    @Test
    void craftingClothAmuletsPotsArmourAndWandsGivesCraftingXp() {
        // The five crafts run in this order, so their XP messages must arrive in the same order.
        List<String> said = type("/give runicages:ball_of_wool 5", "/give minecraft:leather 5", "/give minecraft:clay_ball 3",
                "/give minecraft:stick", "/give runicages:mind_rune", "/give runicages:unstrung_gold_amulet",
                "/craft runicages:crafting/strip_of_cloth", "/craft minecraft:leather_helmet", "/craft runicages:crafting/unfired_pot",
                "/craft runicages:crafting/wizard_wand", "/craft runicages:crafting/gold_amulet");

        // Only lines starting "You have gained" are kept, which drops the replies to the `/give`
        // commands.
        assertEquals(List.of("You have gained Crafting XP: 1 XP", "You have gained Crafting XP: 19 XP", "You have gained Crafting XP: 25 XP",
                "You have gained Crafting XP: 40 XP", "You have gained Crafting XP: 44 XP"),
                said.stream().filter(line -> line.startsWith("You have gained")).toList());
        assertEquals(List.of(1, 1, 1, 1, 1), List.of(count(ItemInit.STRIP_OF_CLOTH.get()), count(Items.f_42407_),
                count(ItemInit.UNFIRED_POT.get()), count(ItemInit.MAGIC_WAND.get()), count(ItemInit.GOLD_AMULET.get())));
        // A zero count shows that each of these inputs was used up completely by its craft.
        assertEquals(List.of(0, 0, 0), List.of(count(ItemInit.BALL_OF_WOOL.get()), count(Items.f_42461_), count(ItemInit.UNSTRUNG_GOLD_AMULET.get())));
    }

    @Test
    void craftingTakesNothingWithoutEveryIngredient() {
        // Three leather is short for boots, so the craft is refused.
        assertEquals(List.of("You do not have the ingredients for minecraft:leather_boots"),
                type("/give minecraft:leather 3", "/craft minecraft:leather_boots").subList(1, 2));
        // A refused craft must take none of the ingredients and give no XP.
        assertEquals(3, count(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:leather"))));
        assertEquals(0, crafting().getCraftingXP());

        // With no `/give` before it, the refusal is the first and only line.
        assertEquals("Unknown crafting recipe 'runicages:smithing_furnace/clay_pot'", type("/craft runicages:smithing_furnace/clay_pot").get(0));
    }

    @Test
    void theCraftingRecipesAreKnownAtLoginAndAsTheLevelGrows() {
        assertTrue(player.getKnownRecipes().containsAll(ids("minecraft:leather_helmet", "minecraft:leather_chestplate",
                "minecraft:leather_leggings", "minecraft:leather_boots", "runicages:crafting/strip_of_cloth", "runicages:crafting/unfired_pot",
                "runicages:crafting/wizard_wand", "runicages:crafting/gold_amulet", "runicages:crafting/mold_press",
                "runicages:crafting/spinning_wheel", "runicages:crafting/sewing_hoop", "runicages:crafting/chisel", "runicages:crafting/needle",
                "runicages:crafting/thread", "runicages:pumpkin_pie_from_pie_dish", "runicages:beetroot_soup", "runicages:mushroom_stew",
                "runicages:rabbit_stew_from_brown_mushroom", "runicages:rabbit_stew_from_red_mushroom")));
        // Recipes unlocked by level are granted on a tick, so one tick runs before checking that
        // the pie dish is still unknown at the starting level.
        type("/tick");
        assertFalse(player.getKnownRecipes().contains(new ResourceLocation("runicages:crafting/unfired_pie_dish")));

        // Level 27 takes effect at the next tick and adds the four higher recipes.
        crafting().setCraftingLevel(27);
        type("/tick");

        assertTrue(player.getKnownRecipes().containsAll(ids("runicages:crafting/unfired_pie_dish", "runicages:crafting/unfired_clay_bowl",
                "runicages:crafting/sapphire_amulet", "runicages:crafting/opal_amulet")));
    }

    @Test
    void aChiselCutsLapisSapphiresAndOpalsForCraftingXp() {
        // Without a chisel, the lapis is left uncut.
        type("/give minecraft:lapis_lazuli", "/use");
        assertEquals(0, count(ItemInit.CUT_LAPIS_LAZULI.get()));

        // Each cut empties slot 0, so each new gem lands there and is the one used, while the
        // chisel sits in slot 1.
        type("/give runicages:chisel", "/use", "/give runicages:uncut_sapphire", "/use", "/give runicages:uncut_opal", "/use");

        assertEquals(List.of(1, 1, 0, 0), List.of(count(ItemInit.CUT_LAPIS_LAZULI.get()), count(ItemInit.SAPPHIRE.get()),
                count(ItemInit.UNCUT_SAPPHIRE.get()), count(ItemInit.UNCUT_OPAL.get())));
        // Cutting the opal can crush it: then no opal is made and a crushed gem appears.
        boolean crushed = count(ItemInit.CRUSHED_GEM.get()) == 1;
        assertEquals(crushed ? 0 : 1, count(ItemInit.OPAL.get()));
        // The three cuts give 20 + 50 + 15 = 85 XP; a crushed opal adds 4 more, for 89.
        assertEquals(20 + 50 + 15 + (crushed ? 4 : 0), crafting().getCraftingXP());
    }

    @Test
    void aGemPackOrToolUsedFromTheOffHandTakesItselfNotTheMainHandStack() {
        // Chisel in slot 0, stick in slot 1; selecting slot 1 leaves only the stick in the main
        // hand.
        type("/give runicages:chisel", "/give minecraft:stick", "/select 1");
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ItemInit.UNCUT_SAPPHIRE.get()));
        type("/use");
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ItemInit.UNCUT_OPAL.get()));
        type("/use");
        // A pack of 2 in the other hand is opened once, giving a ring mold and leaving 1 in the
        // pack.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ItemInit.JEWELRY_MOLD_PACK.get(), 2));
        type("/use");
        assertEquals(List.of(1, 1, 1, 1), List.of(count("minecraft:stick"), count(ItemInit.SAPPHIRE.get()), count(ItemInit.RING_MOLD.get()),
                player.m_21206_().m_41613_()));

        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ItemInit.CHISEL.get()));
        // The chisel in the other hand goes onto the toolbelt while Enter is held, and the stick
        // in the main hand stays.
        type("/key enter hold", "/use", "/key enter");
        assertEquals(List.of(1, 1, true), List.of(extraData().getHasToolbeltChisel(), count("minecraft:stick"), player.m_21206_().m_41619_()));
    }

    @Test
    void theChiselNeedleAndPestleGoOnTheToolbeltWhileEnterIsHeld() {
        // Without Enter held, using the chisel only prompts and does not move it.
        List<String> said = type("/give runicages:chisel", "/use");
        assertTrue(said.contains("Would you like to add this item to your toolbelt? Use this item again and hold Enter to confirm."));
        assertEquals(0, extraData().getHasToolbeltChisel());

        // All three tools are used while one Enter hold lasts, so each goes onto the toolbelt.
        said = type("/key enter hold", "/use", "/give runicages:needle", "/use", "/give runicages:pestle_and_mortar", "/use", "/key enter");

        assertTrue(said.containsAll(List.of("You have added a chisel to your toolbelt.", "You have added a needle to your toolbelt.",
                "You have added a pestle and mortar to your toolbelt.")));
        assertEquals(List.of(1, 1, 1), List.of(extraData().getHasToolbeltChisel(), extraData().getHasToolbeltNeedle(),
                extraData().getHasToolbeltPestleAndMortar()));
        assertTrue(player.m_150109_().m_7983_());

        // The tools are now only on the toolbelt, so the lapis is cut with no chisel carried.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.f_42461_));
        type("/give minecraft:lapis_lazuli 2", "/use");
        // One use cuts one of the two lapis, for 20 XP.
        assertEquals(List.of(1, 1, 20), List.of(count(ItemInit.CUT_LAPIS_LAZULI.get()), count(Items.f_42534_), crafting().getCraftingXP()));
    }

    @Test
    void packsAreUnpackedByUse() {
        // The vial pack opens into 25 noted vials, and the mold pack into one of each of five
        // molds.
        type("/give runicages:vial_of_water_pack", "/use", "/give runicages:jewelry_mold_pack", "/use");

        assertEquals(List.of(0, 25, 0), List.of(count(ItemInit.VIAL_OF_WATER_PACK.get()), count(ItemInit.NOTED_VIAL_OF_WATER.get()),
                count(ItemInit.JEWELRY_MOLD_PACK.get())));
        assertEquals(List.of(1, 1, 1, 1, 1), List.of(count(ItemInit.TIARA_MOLD.get()), count(ItemInit.RING_MOLD.get()),
                count(ItemInit.NECKLACE_MOLD.get()), count(ItemInit.AMULET_MOLD.get()), count(ItemInit.BRACELET_MOLD.get())));
    }
}
