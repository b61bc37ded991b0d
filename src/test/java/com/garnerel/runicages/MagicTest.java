package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnerel.runicages.capability.magic.RunicAgesMagicCapability;
import com.garnerel.runicages.registry.EffectInit;
import com.garnerel.runicages.util.RunicAgesConfig;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MagicTest extends GameTest {

    @BeforeEach
    void fixSeed() {
        server.m_129783_().m_213780_().setSeed(9);
    }

    @AfterEach
    void modernRules() {
        RunicAgesConfig.modernrs.set(true);
    }

    private LivingEntity summon(String type, int x, int y, int z) {
        String said = type("/summon " + type + " " + x + " " + y + " " + z).get(0);
        int id = Integer.parseInt(said.substring(said.lastIndexOf(' ') + 1));
        return (LivingEntity) server.m_129783_().getEntities().stream().filter(e -> e.getId() == id).findFirst().orElseThrow();
    }

    private int count(String item) {
        Item wanted = ForgeRegistries.ITEMS.getValue(new ResourceLocation(item));
        return player.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == wanted).mapToInt(ItemStack::m_41613_).sum();
    }

    private long flying(String type) {
        return server.m_129783_().getEntities().stream()
                .filter(e -> ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).toString().equals(type)).count();
    }

    private RunicAgesMagicCapability magic() {
        return player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).orElse(null);
    }

    @Test
    void anAirStrikeCastAtAMobSpendsOneAirRuneAndHurtsItByFive() {
        LivingEntity zombie = summon("minecraft:zombie", 0, 64, 4);
        type("/give runicages:staff", "/give runicages:air_rune 3", "/curio runicages:air_strike_spell", "/use");

        assertEquals(2, count("runicages:air_rune"));
        assertEquals(1, flying("runicages:air_strike"));

        type("/tick 5");

        assertEquals(15.0F, zombie.m_21223_());
        assertEquals(0, flying("runicages:air_strike"));
    }

    @Test
    void withoutTheRunesOrTheLevelNothingIsCastAndThePlayerIsToldWhy() {
        List<String> said = type("/give runicages:staff", "/curio runicages:air_strike_spell", "/use");
        assertEquals("You have no air runes to cast Air Strike.", said.get(said.size() - 1));
        assertEquals(0, flying("runicages:air_strike"));

        RunicAgesConfig.modernrs.set(false);
        said = type("/give runicages:air_rune", "/give runicages:water_rune", "/curio runicages:water_strike_spell", "/use");
        assertEquals(List.of("You have no mind runes to cast Air Strike.", "Level 5 Magic is required to cast Water Strike."),
                said.subList(said.size() - 2, said.size()));
        assertEquals(List.of(0L, 0L, 1, 1), List.of(flying("runicages:air_strike"), flying("runicages:water_strike"),
                count("runicages:air_rune"), count("runicages:water_rune")));
    }

    @Test
    void classicRulesTakeAMindRuneAndTheStaffOfAirStandsForAirRunes() {
        RunicAgesConfig.modernrs.set(false);
        type("/give runicages:staff_of_air", "/give runicages:mind_rune 2", "/curio runicages:air_strike_spell", "/use");

        assertEquals(1, count("runicages:mind_rune"));
        assertEquals(1, flying("runicages:air_strike"));

        type("/select 1", "/give runicages:staff", "/give runicages:air_rune", "/select 2", "/use");
        assertEquals(List.of(0, 0), List.of(count("runicages:mind_rune"), count("runicages:air_rune")));
        assertEquals(2, flying("runicages:air_strike"));
    }

    @Test
    void aStrikeHurtsByItsElementsDamageAndMoreTheMobsTaggedWeakToIt() {
        LivingEntity zombie = summon("minecraft:zombie", 0, 64, 4);
        type("/give runicages:staff", "/give runicages:air_rune 2", "/give runicages:water_rune 2",
                "/curio runicages:water_strike_spell", "/use", "/tick 5");
        assertEquals(14.0F, zombie.m_21223_());

        zombie.m_146870_();
        LivingEntity blaze = summon("minecraft:blaze", 0, 64, 4);
        type("/use", "/tick 5");
        assertEquals(11.0F, blaze.m_21223_());
    }

    @Test
    void sneakingCastsConfuseAndWeakenWhichLastA1200Ticks() {
        LivingEntity zombie = summon("minecraft:zombie", 0, 64, 4);
        player.setShiftKeyDown(true);
        List<String> said = type("/give runicages:staff", "/give runicages:mind_rune", "/give runicages:body_rune",
                "/curio runicages:confuse_spell", "/curio runicages:weaken_spell", "/use");
        assertEquals("Level 11 Magic is required to cast Weaken.", said.get(said.size() - 1));
        assertEquals(0, count("runicages:mind_rune"));

        type("/tick 5");
        assertTrue(zombie.getEffect(EffectInit.CONFUSE.get()).getDuration() > 1195);

        magic().addMagicXP(player, 1358);
        type("/use", "/tick 5");
        assertEquals(0, count("runicages:body_rune"));
        assertTrue(zombie.getEffect(MobEffects.f_19613_).getDuration() > 1195);
        assertEquals(20.0F, zombie.m_21223_());
    }
}
