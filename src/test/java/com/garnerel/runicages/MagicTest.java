/*
 * Checks spellcasting, tablet making at a lectern and the magic book screen by typing commands,
 * summoning mobs and advancing ticks. Spells are worn as curios, `/use` casts the worn spell, and
 * projectiles are counted by entity type while in flight. Before each test the random seed is
 * fixed at 9 so chance-based results repeat. `RunicAgesConfig.modernrs` is a shared setting, so it
 * is reset to true after each test, and a test that switches to classic rules cannot affect the
 * next one.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnerel.runicages.capability.magic.RunicAgesMagicCapability;
import com.garnerel.runicages.registry.EffectInit;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.RunicAgesConfig;
import com.garnerel.runicages.client.screen.player.NewMagicBookScreen;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class MagicTest extends GameTest {

    @BeforeEach
    void fixSeed() {
        // Seeds the random source at 9 before every test, so outcomes that depend on chance match
        // from run to run.
        server.m_129783_().m_213780_().setSeed(9);
    }

    @AfterEach
    void modernRules() {
        // Runs even after a failed assertion, so a switch to classic rules never leaks into later
        // tests.
        RunicAgesConfig.modernrs.set(true);
    }

    private LivingEntity summon(String type, int x, int y, int z) {
        // The `/summon` reply ends with the entity id, so the text after the last space is parsed;
        // a reply ending " 42" gives 42.
        String said = type("/summon " + type + " " + x + " " + y + " " + z).get(0);
        int id = Integer.parseInt(said.substring(said.lastIndexOf(' ') + 1));
        // `orElseThrow` fails the test when no entity carries that id.
        return (LivingEntity) server.m_129783_().getEntities().stream().filter(e -> e.getId() == id).findFirst().orElseThrow();
    }

    private long flying(String type) {
        // Counts live entities whose registry key equals the given type; the result is a long, so
        // expected lists use 1L or 0L.
        return server.m_129783_().getEntities().stream()
                .filter(e -> ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).toString().equals(type)).count();
    }

    private RunicAgesMagicCapability magic() {
        return player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).orElse(null);
    }

    /** Takes a worn curio off: its emptied stack leaves the slot free. */
    private void takeOff(Item item) {
        // Throws if the item is not worn, which fails the test.
        CuriosApi.getCuriosHelper().findEquippedCurio(item, player).orElseThrow().getRight().m_41774_(1);
    }

    @Test
    void anAirStrikeCastAtAMobSpendsOneAirRuneAndHurtsItByFive() {
        LivingEntity zombie = summon("minecraft:zombie", 0, 64, 4);
        // Three air runes go in; one cast should spend exactly one.
        type("/give runicages:staff", "/give runicages:air_rune 3", "/curio runicages:air_strike_spell", "/use");

        assertEquals(2, count("runicages:air_rune"));
        assertEquals(1, flying("runicages:air_strike"));

        type("/tick 5");

        assertEquals(15.0F, zombie.m_21223_());
        assertEquals(0, flying("runicages:air_strike"));
    }

    @Test
    void withoutTheRunesOrTheLevelNothingIsCastAndNoRuneIsSpent() {
        type("/give runicages:staff", "/curio runicages:air_strike_spell", "/use");
        // With no runes, nothing is launched.
        assertEquals(0, flying("runicages:air_strike"));

        // Under classic rules the air strike also needs a mind rune, and water strike needs a
        // higher level, so neither spell is cast and both runes stay.
        RunicAgesConfig.modernrs.set(false);
        type("/give runicages:air_rune", "/give runicages:water_rune", "/use");
        takeOff(ItemInit.AIR_STRIKE_SPELL.get());
        type("/curio runicages:water_strike_spell", "/use");
        assertEquals(List.of(0L, 0L, 1, 1), List.of(flying("runicages:air_strike"), flying("runicages:water_strike"),
                count("runicages:air_rune"), count("runicages:water_rune")));
    }

    @Test
    void classicRulesTakeAMindRuneAndTheStaffOfAirStandsForAirRunes() {
        RunicAgesConfig.modernrs.set(false);
        // The staff of air takes the place of air runes, so only a mind rune is spent, leaving 1
        // of 2.
        type("/give runicages:staff_of_air", "/give runicages:mind_rune 2", "/curio runicages:air_strike_spell", "/use");

        assertEquals(1, count("runicages:mind_rune"));
        assertEquals(1, flying("runicages:air_strike"));

        // A plain staff is selected from slot 2 and must spend the last mind rune and the air
        // rune, which puts a second strike in flight.
        type("/select 1", "/give runicages:staff", "/give runicages:air_rune", "/select 2", "/use");
        assertEquals(List.of(0, 0), List.of(count("runicages:mind_rune"), count("runicages:air_rune")));
        assertEquals(2, flying("runicages:air_strike"));
    }

    @Test
    void aStrikeHurtsByItsElementsDamageMoreTheMobsTaggedWeakToItAndStopsAtABlock() {
        LivingEntity zombie = summon("minecraft:zombie", 0, 64, 4);
        type("/give runicages:staff", "/give runicages:air_rune 2", "/give runicages:water_rune 2",
                "/curio runicages:water_strike_spell", "/use", "/tick 5");
        // The water strike does 6 damage: 20 falls to 14.
        assertEquals(14.0F, zombie.m_21223_());

        zombie.m_146870_();
        LivingEntity blaze = summon("minecraft:blaze", 0, 64, 4);
        type("/use", "/tick 5");
        // The blaze is tagged weak to water, so it loses 9 of its 20 health where the zombie lost
        // 6.
        assertEquals(11.0F, blaze.m_21223_());

        blaze.m_146870_();
        // The stone at 0 65 2 lies between the player, moved to 0.5 64 0.5, and the target's line,
        // so after 2 ticks the strike must be gone.
        type("/setblock 0 65 2 minecraft:stone", "/tp 0.5 64 0.5", "/give runicages:air_rune", "/give runicages:water_rune", "/use", "/tick 2");
        assertEquals(0, flying("runicages:water_strike"));
    }

    @Test
    void sneakingCastsConfuseAndWeakenWhichLast1200Ticks() {
        LivingEntity zombie = summon("minecraft:zombie", 0, 64, 4);
        player.setShiftKeyDown(true);
        // While sneaking, the worn confuse spell is cast, using the mind rune.
        type("/give runicages:staff", "/give runicages:mind_rune", "/give runicages:body_rune", "/curio runicages:confuse_spell", "/use");
        assertEquals(0, count("runicages:mind_rune"));

        type("/tick 5");
        // More than 1195 of the 1200 ticks remain after 5 ticks.
        assertTrue(zombie.getEffect(EffectInit.CONFUSE.get()).getDuration() > 1195);

        takeOff(ItemInit.CONFUSE_SPELL.get());
        type("/curio runicages:weaken_spell", "/use");
        // The first weaken cast is refused for level and keeps its body rune; 1358 XP then unlocks
        // it.
        assertEquals(1, count("runicages:body_rune"));
        magic().addMagicXP(player, 1358);
        type("/use", "/tick 5");
        assertEquals(0, count("runicages:body_rune"));
        assertTrue(zombie.getEffect(MobEffects.f_19613_).getDuration() > 1195);
        // Weaken does no damage, so health stays at 20.
        assertEquals(20.0F, zombie.m_21223_());
    }

    @Test
    void aClickCastsOnceWhateverTheOffHandHolds() {
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.f_42461_));
        type("/give runicages:staff", "/give runicages:air_rune 3", "/give runicages:mind_rune 3", "/curio runicages:air_strike_spell", "/use");
        // One click spends one air rune and launches one strike, whatever the other hand holds.
        assertEquals(List.of(2, 1L), List.of(count("runicages:air_rune"), flying("runicages:air_strike")));

        takeOff(ItemInit.AIR_STRIKE_SPELL.get());
        player.setShiftKeyDown(true);
        type("/curio runicages:confuse_spell", "/use");
        assertEquals(List.of(2, 1L), List.of(count("runicages:mind_rune"), flying("runicages:confuse")));
    }

    @Test
    void classicConfuseAndWeakenAreCastOnlyWithTheirWholeRuneCost() {
        RunicAgesConfig.modernrs.set(false);
        // 1358 XP gives the level for weaken, so only runes can block the casts.
        magic().addMagicXP(player, 1358);
        player.setShiftKeyDown(true);
        type("/give runicages:staff", "/give runicages:body_rune", "/give runicages:earth_rune", "/give runicages:water_rune 3",
                "/curio runicages:confuse_spell", "/use");
        takeOff(ItemInit.CONFUSE_SPELL.get());
        type("/curio runicages:weaken_spell", "/use");
        // Neither spell can be paid in full, so no rune of any kind is taken.
        assertEquals(List.of(0L, 0L, 1, 1, 3), List.of(flying("runicages:confuse"), flying("runicages:weaken"),
                count("runicages:body_rune"), count("runicages:earth_rune"), count("runicages:water_rune")));

        // With a second earth rune, weaken is paid in full: one body, two earth and three water,
        // all spent.
        type("/give runicages:earth_rune", "/use");
        assertEquals(List.of(1L, 0, 0, 0), List.of(flying("runicages:weaken"), count("runicages:body_rune"),
                count("runicages:earth_rune"), count("runicages:water_rune")));
    }

    @Test
    void aLecternMakesOneTabletAClickAndOnlyWithItsWholeRuneCost() {
        magic().addMagicXP(player, 2411);
        // The runes here do not cover any one tablet, so a click on the lectern takes nothing and
        // gives no XP.
        type("/setblock 0 64 2 minecraft:lectern", "/give minecraft:clay_ball 2", "/give runicages:water_rune 6",
                "/give runicages:cosmic_rune 3", "/give runicages:earth_rune", "/give runicages:nature_rune", "/useon 0 64 2");
        assertEquals(List.of(2, 6, 3, 1, 1, 0), List.of(count("minecraft:clay_ball"), count("runicages:water_rune"),
                count("runicages:cosmic_rune"), count("runicages:earth_rune"), count("runicages:nature_rune"), magic().getMagicXP() - 2411));

        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.f_42461_));
        // The added cosmic, earth, air and law runes allow a home teleport tablet; only one tablet
        // is made, using one clay and no water or cosmic runes.
        type("/give runicages:cosmic_rune", "/give runicages:earth_rune 2", "/give runicages:air_rune", "/give runicages:law_rune", "/useon 0 64 2");
        assertEquals(List.of(1, 0, 0, 1, 6, 4), List.of(count("runicages:home_teleport_tablet"), count("runicages:enchant_sapphire_tablet"),
                count("runicages:bones_to_bananas_tablet"), count("minecraft:clay_ball"), count("runicages:water_rune"), count("runicages:cosmic_rune")));
    }

    @Test
    void theMagicBookButtonsActOnTheClientPlayer() {
        // Home is set at 10 64 -5 before the player moves away and opens the book with its key
        // binding.
        type("/tp 10 64 -5", "/sethome", "/tp 0 64 0", "/key key.runicages.open_magic_book");
        LocalPlayer client = Minecraft.getInstance().player;
        ((AbstractButton) ((NewMagicBookScreen) Minecraft.getInstance().screen).children().get(0)).onPress();
        assertEquals(List.of(10.0, 64.0, -5.0), List.of(client.m_20185_(), client.m_20186_(), client.m_20189_()));
        assertNull(Minecraft.getInstance().screen);

        type("/key key.runicages.open_magic_book");
        // Button 1 then button 2 on a freshly opened book must set the mainhand spell to 1 and
        // leave 3 as the recorded button, and the book must close.
        var buttons = ((NewMagicBookScreen) Minecraft.getInstance().screen).children();
        ((AbstractButton) buttons.get(1)).onPress();
        ((AbstractButton) buttons.get(2)).onPress();
        assertNull(Minecraft.getInstance().screen);
        RunicAgesMagicCapability clientMagic = client.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).orElse(null);
        assertEquals(List.of(1, 3), List.of(clientMagic.getMainhandSpell(), clientMagic.getGuiButtonPressed()));
        assertEquals(List.of("You have set your mainhand spell to Air Strike."), client.getMessages());
    }

    @Test
    void atLoginThePlayerIsGivenTheSpellsItsMagicLevelAllows() {
        // At the starting level the air strike, confuse and home tablet recipes are granted, but
        // water strike is not.
        assertTrue(player.getKnownRecipes().containsAll(List.of(new ResourceLocation("runicages", "magic/air_strike_spell"),
                new ResourceLocation("runicages", "magic/confuse_spell"),
                new ResourceLocation("runicages", "magic/unenchanted_home_teleport_tablet"))));
        assertFalse(player.getKnownRecipes().contains(new ResourceLocation("runicages", "magic/water_strike_spell")));

        // 1833 XP takes effect only at login, so the player leaves and rejoins before checking the
        // four higher spells.
        magic().addMagicXP(player, 1833);
        server.leave(player);
        player = server.join("Player");

        assertTrue(player.getKnownRecipes().containsAll(List.of(new ResourceLocation("runicages", "magic/water_strike_spell"),
                new ResourceLocation("runicages", "magic/earth_strike_spell"), new ResourceLocation("runicages", "magic/weaken_spell"),
                new ResourceLocation("runicages", "magic/fire_strike_spell"))));
    }
}
