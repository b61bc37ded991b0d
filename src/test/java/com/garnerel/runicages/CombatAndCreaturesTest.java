/*
 * Exercises the mod's mobs, drops, gear level checks, skill hits, potions and foods by summoning
 * and attacking entities through typed commands. summon returns the new entity's id, entity finds
 * it again, and killed raises the player's attack, hits until the entity is gone, and collects
 * what lies on the ground. drops clears the item entities it reads, so each kill's drops are
 * counted apart from the last. Random drops are rolled again through killedUntil or bounded loops
 * until the wanted item appears.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnerel.runicages.capability.attack.RunicAgesAttackCapability;
import com.garnerel.runicages.capability.defense.RunicAgesDefenseCapability;
import com.garnerel.runicages.capability.magic.RunicAgesMagicCapability;
import com.garnerel.runicages.capability.strength.RunicAgesStrengthCapability;
import com.garnerel.runicages.registry.EntityTypeInit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.food.FoodData;
import org.junit.jupiter.api.Test;

/** The drop handler and the loot modifier draw from their own java.util.Random, so random drops are rolled until they come. */
class CombatAndCreaturesTest extends GameTest {

    private LivingEntity entity(int id) {
        // Searches the level's entities by id; orElseThrow fails the test when the entity is gone,
        // for example already killed.
        return (LivingEntity) server.m_129783_().getEntities().stream().filter(e -> e.getId() == id).findFirst().orElseThrow();
    }

    private int summon(String type) {
        String said = type("/summon " + type + " 3 64 0").get(0);
        // The summon reply ends with the entity's id after its last space, which is parsed as the
        // id.
        return Integer.parseInt(said.substring(said.lastIndexOf(' ') + 1));
    }

    /** The items lying in the level, which are then cleared away. */
    private List<String> drops() {
        List<String> items = new ArrayList<>();
        for (Entity entity : server.m_129783_().getEntities()) {
            if (entity instanceof ItemEntity item) {
                items.add(item.m_32055_().m_41720_().toString());
                // Each read item entity is removed, so the next drops call sees only items dropped
                // after this one.
                item.m_146870_();
            }
        }
        return items;
    }

    /** Summons the mob and kills it with strong hits (an imp may teleport away from one), returning what it dropped. */
    private List<String> killed(String type) {
        // A base attack of 1000 makes each hit heavy enough that kills need few hits.
        player.getAttribute(Attributes.f_22281_).setBaseValue(1000);
        int id = summon(type);
        // Hits stop as soon as the id is gone from the level, with at most 50 tries; the ten ticks
        // between hits give the entity time to die and drop.
        for (int hit = 0; hit < 50 && server.m_129783_().getEntities().stream().anyMatch(e -> e.getId() == id); hit++) {
            type("/attack " + id, "/tick 10");
        }
        return drops();
    }

    private List<String> killedUntil(String type, String item) {
        List<String> drops = List.of();
        // Up to 2000 kills, stopping at the first whose drops hold the item; the caller's contains
        // check fails if it never came.
        for (int i = 0; i < 2000 && !drops.contains(item); i++) {
            drops = killed(type);
        }
        return drops;
    }

    @Test
    void aGrizzlyBearHas20HealthAndKilledByAttacksDropsFurMeatAndABone() {
        int bear = summon("runicages:grizzly_bear");
        // The grizzly starts at 20 health.
        assertEquals(20.0F, entity(bear).m_21223_());

        // Twenty hits at the player's normal attack, with ten ticks between, must be enough to
        // kill it.
        for (int hit = 0; hit < 20; hit++) {
            type("/attack " + bear, "/tick 10");
        }

        assertTrue(server.m_129783_().getEntities().stream().noneMatch(e -> e.getId() == bear));
        assertTrue(drops().containsAll(List.of("runicages:bear_fur", "runicages:raw_bear_meat", "minecraft:bone")));
    }

    @Test
    void theCreaturesGetTheirAttributesAndGoalsSummonedOrHatched() {
        // Each list is max health, movement speed and attack damage, with null where the mob has
        // no attack attribute.
        assertEquals(List.of(20.0, 0.32, 4.0), attributes(summon("runicages:grizzly_bear")));
        assertEquals(List.of(14.0, 0.27, 2.0), attributes(summon("runicages:black_bear")));
        assertEquals(Arrays.asList(10.0, 0.5, null), attributes(summon("runicages:unicorn")));
        // The speed is set as a float, so 0.23F is widened to double for the comparison; the
        // double literal 0.23 would not be equal.
        assertEquals(Arrays.asList(4.0, (double) 0.23F, null), attributes(summon("runicages:imp")));
        assertEquals(List.of(12.4, (double) 0.3F, 2.0), attributes(summon("runicages:deadly_red_spider")));

        type("/give runicages:unicorn_spawn_egg", "/useon 5 63 5");
        Mob hatched = (Mob) server.m_129783_().getEntities().stream().filter(e -> e.m_6095_() == EntityTypeInit.UNICORN.get()
                && e.m_20185_() == 5.5).findFirst().orElseThrow();
        assertEquals(Arrays.asList(10.0, 0.5, null), attributes(hatched.getId()));
        // The spawn egg is used up by the hatch.
        assertTrue(player.m_21205_().m_41619_());
    }

    @Test
    void aDeadlyRedSpidersHitPoisonsForNineSecondsOnNormal() {
        type("/hurtby " + summon("runicages:deadly_red_spider"));

        // 180 ticks, nine seconds at twenty ticks a second.
        assertEquals(180, player.getEffect(MobEffects.f_19614_).getDuration());
    }

    private List<Double> attributes(int id) {
        Mob mob = (Mob) entity(id);
        // Every checked mob must have registered goals, whether summoned or hatched.
        assertFalse(mob.f_21345_.getAvailableGoals().isEmpty(), mob + " has no goals");
        return Arrays.asList(mob.m_21133_(Attributes.f_22276_), mob.m_21133_(Attributes.f_22279_),
                mob.getAttribute(Attributes.f_22281_) == null ? null : mob.m_21133_(Attributes.f_22281_));
    }

    @Test
    void bearsAndUnicornsBreedTheirOwnKind() {
        for (String type : List.of("runicages:grizzly_bear", "runicages:black_bear", "runicages:unicorn")) {
            AgeableMob parent = (AgeableMob) entity(summon(type));
            AgeableMob other = (AgeableMob) entity(summon(type));

            // The child bred from two of one type has the parent's type.
            assertEquals(parent.m_6095_(), parent.m_142606_(server.m_129783_(), other).m_6095_());
        }
    }

    @Test
    void theCreaturesDropWhatTheHandlerGivesThem() {
        // These drops are fixed, so a single kill must give all of them.
        assertTrue(killed("runicages:black_bear").containsAll(List.of("runicages:bear_fur", "runicages:raw_bear_meat", "minecraft:bone")));
        assertTrue(killed("runicages:unicorn").containsAll(List.of("runicages:unicorn_horn", "minecraft:bone")));

        Set<String> impTable = Set.of("runicages:fire_rune", "runicages:body_rune", "runicages:earth_rune", "runicages:mind_rune",
                "runicages:water_rune", "runicages:white_bead", "runicages:red_bead", "runicages:yellow_bead", "runicages:black_bead",
                "runicages:ashes", "runicages:burnt_meat", "runicages:chefs_hat", "runicages:wizard_hat", "runicages:ball_of_wool",
                "runicages:hammer", "runicages:mind_talisman", "runicages:clay_pot", "minecraft:egg", "minecraft:clay_ball");
        for (int i = 0; i < 20; i++) {
            List<String> drops = killed("runicages:imp");
            // The body talisman is removed because it comes outside the imp table; what remains
            // must be non-empty and within the table on each of the twenty kills.
            drops.remove("runicages:body_talisman");
            assertFalse(drops.isEmpty());
            assertTrue(impTable.containsAll(drops), drops.toString());
        }
    }

    @Test
    void vanillaMobsDropTalismansHerbsAndEyeOfNewt() {
        assertTrue(killed("minecraft:spider").contains("runicages:spider_carcass"));
        assertTrue(killedUntil("minecraft:zombie", "runicages:earth_talisman").contains("runicages:earth_talisman"));
        assertTrue(killedUntil("minecraft:witch", "runicages:eye_of_newt").contains("runicages:eye_of_newt"));
        assertTrue(killedUntil("minecraft:husk", "runicages:grimy_tarromin").contains("runicages:grimy_tarromin"));
        assertTrue(killedUntil("minecraft:blaze", "runicages:fire_talisman").contains("runicages:fire_talisman"));
    }

    @Test
    void aKilledVillagerDropsFromTheLootModifierButAFarmerDoesNot() {
        Set<String> table = Set.of("runicages:staff_of_air", "runicages:bronze_arrow", "runicages:mind_rune", "runicages:earth_rune",
                "runicages:fire_rune", "runicages:chaos_rune", "runicages:eye_of_newt", "runicages:bronze_dagger", "runicages:fishing_bait",
                "runicages:flier", "runicages:earth_talisman", "runicages:cabbage", "runicages:grimy_guam", "runicages:grimy_marrentill",
                "runicages:grimy_tarromin", "runicages:grimy_harralander", "runicages:grimy_ranarr");
        List<String> drops = List.of();
        // Up to 200 villager kills until at least one drop is from the table.
        for (int i = 0; i < 200 && drops.stream().noneMatch(table::contains); i++) {
            drops = killed("minecraft:villager");
        }
        assertTrue(drops.stream().anyMatch(table::contains), drops.toString());

        // killed is not used for the farmers, so the strong attack is set here before the single
        // /attack.
        player.getAttribute(Attributes.f_22281_).setBaseValue(1000);
        for (int i = 0; i < 50; i++) {
            Villager farmer = (Villager) entity(summon("minecraft:villager"));
            // Profession f_35590_ at level 1; none of these villagers may drop from the table.
            farmer.setVillagerData(new VillagerData(VillagerProfession.f_35590_, 1));
            type("/attack " + farmer.getId());
            List<String> farmerDrops = drops();
            // The three talismans are removed since they can drop from villagers apart from the
            // loot modifier; nothing else may remain.
            farmerDrops.removeAll(List.of("runicages:earth_talisman", "runicages:mind_talisman", "runicages:body_talisman"));
            assertEquals(List.of(), farmerDrops);
        }
    }

    private int slotOf(String item) {
        // Searches the first 36 slots of the player's main inventory by item id, giving -1 when
        // the item is absent.
        for (int slot = 0; slot < 36; slot++) {
            if (player.m_150109_().f_35974_.get(slot).m_41720_().toString().equals(item)) {
                return slot;
            }
        }
        return -1;
    }

    @Test
    void ironGearWithoutItsLevelGoesBackIntoTheInventory() {
        List<String> said = type("/give minecraft:iron_sword");
        player.m_21205_().setDamageValue(5);
        // Ticks one at a time, up to 50, until the level check empties the main hand; said keeps
        // the lines of the last tick.
        for (int i = 0; i < 50 && !player.m_21205_().m_41619_(); i++) {
            said = type("/tick 1");
        }
        assertTrue(said.contains("Level 10 Attack is required to wield this weapon."), said.toString());
        // A slot above 0 shows the sword was moved away from the held slot into the inventory.
        assertTrue(player.m_21205_().m_41619_() && slotOf("minecraft:iron_sword") > 0);
        // Its damage of 5 is kept through the move.
        assertEquals(5, player.m_150109_().f_35974_.get(slotOf("minecraft:iron_sword")).getDamageValue());

        type("/give minecraft:iron_helmet", "/use");
        player.m_6844_(EquipmentSlot.HEAD).setDamageValue(3);
        said = type("/tick 1");
        assertTrue(said.contains("Level 10 Defense is required to wear this."), said.toString());
        assertTrue(player.m_6844_(EquipmentSlot.HEAD).m_41619_() && slotOf("minecraft:iron_helmet") >= 0);
        assertEquals(3, player.m_150109_().f_35974_.get(slotOf("minecraft:iron_helmet")).getDamageValue());

        // 1154 XP in Attack and Defence is enough here for the iron gear's level-10 rule.
        player.getCapability(RunicAgesAttackCapability.Provider.ATTACK_LEVEL).ifPresent(attack -> attack.addAttackXP(player, 1154));
        player.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).ifPresent(defense -> defense.addDefenseXP(player, 1154));
        type("/give minecraft:iron_boots");
        type("/select " + slotOf("minecraft:iron_boots"), "/use", "/give minecraft:iron_axe");
        type("/select " + slotOf("minecraft:iron_axe"));
        // With the levels met, five ticks pass with no warning, and the axe and boots stay where
        // they were put.
        assertEquals(List.of(), type("/tick 5"));
        assertEquals("minecraft:iron_axe", player.m_21205_().m_41720_().toString());
        assertEquals("minecraft:iron_boots", player.m_6844_(EquipmentSlot.FEET).m_41720_().toString());
    }

    @Test
    void aHurtPlayersOwnDefenceLowersTheDamageAlsoWhenNothingOwnsTheHit() {
        player.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).ifPresent(defense -> defense.setDefenseLevel(10));

        type("/summon runicages:air_strike 0 64 0", "/tick");

        // Health 20 falls by 4.99: the strike's 5 damage lowered by 0.01, which the test ties to
        // the player's defence level of 10.
        assertEquals(20.0F - (5.0F - 0.01F), player.m_21223_(), 1e-4);
    }

    @Test
    void aPlayersHitGainsStrengthAttackAndWithAStaffMagic() {
        player.getCapability(RunicAgesStrengthCapability.Provider.STRENGTH_LEVEL).ifPresent(strength -> strength.setStrengthLevel(10));
        player.getCapability(RunicAgesAttackCapability.Provider.ATTACK_LEVEL).ifPresent(attack -> attack.addAttackXP(player, 1154));
        player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(magic -> magic.addMagicXP(player, 1154));
        int bear = summon("runicages:grizzly_bear");

        type("/attack " + bear);
        // A first bare-hand hit takes 3 health from 20.
        assertEquals(17.0F, entity(bear).m_21223_());

        type("/tick 10", "/give runicages:staff", "/attack " + bear);
        // After ten ticks, a hit with the staff takes 5 more: 17 down to 12.
        assertEquals(12.0F, entity(bear).m_21223_());
    }

    @Test
    void potionBoostsDrainOverTime() {
        type("/give runicages:attack_potion", "/use", "/select 1", "/give runicages:magic_potion", "/use");
        RunicAgesAttackCapability attack = player.getCapability(RunicAgesAttackCapability.Provider.ATTACK_LEVEL).orElse(null);
        RunicAgesMagicCapability magic = player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).orElse(null);
        // Both potions give a boost of 1 in their skills.
        assertEquals(List.of(1, 1), List.of(attack.getAttackBoost(), magic.getMagicBoost()));

        type("/tick 599");
        // After 599 ticks the boosts remain, and one more tick drains them to 0, so they last 600
        // ticks.
        assertEquals(List.of(1, 1), List.of(attack.getAttackBoost(), magic.getMagicBoost()));

        type("/tick 1");
        assertEquals(List.of(0, 0), List.of(attack.getAttackBoost(), magic.getMagicBoost()));
    }

    @Test
    void theModsFoodsFeedAsTheirPropertiesSay() {
        FoodData food = player.getFoodData();
        food.setFoodLevel(10);
        food.setSaturation(0);

        type("/give runicages:banana", "/use");
        // From food 10 and saturation 0, the banana gives 14 and 2.4.
        assertEquals(List.of(14, 2.4F), List.of(food.getFoodLevel(), food.getSaturationLevel()));

        food.setFoodLevel(20);
        type("/give runicages:spider_on_stick", "/use");
        // At full food the spider on a stick is still eaten: food stays 20, saturation becomes
        // 9.6, and the hand is emptied.
        assertEquals(List.of(20, 9.6F), List.of(food.getFoodLevel(), food.getSaturationLevel()));
        assertTrue(player.m_21205_().m_41619_());
    }
}
