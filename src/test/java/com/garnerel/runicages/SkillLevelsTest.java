/*
 * Checks the shared XP table and how levels carry over. XP is added through the capabilities, and
 * the tests read the resulting level and the next-level threshold, on both the server player and
 * the client player. The tests cover single level-ups and multi-level jumps, the cap at 99, every
 * skill's adder, and keeping data through death, respawn, and leaving and rejoining. The respawn
 * and rejoin tests replace the player field, because the game hands back a new player object.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garnerel.runicages.capability.agility.RunicAgesAgilityCapability;
import com.garnerel.runicages.capability.attack.RunicAgesAttackCapability;
import com.garnerel.runicages.capability.crafting.RunicAgesCraftingCapability;
import com.garnerel.runicages.capability.defense.RunicAgesDefenseCapability;
import com.garnerel.runicages.capability.farming.RunicAgesFarmingCapability;
import com.garnerel.runicages.capability.herblore.RunicAgesHerbloreCapability;
import com.garnerel.runicages.capability.magic.RunicAgesMagicCapability;
import com.garnerel.runicages.capability.mining.RunicAgesMiningCapability;
import com.garnerel.runicages.capability.ranged.RunicAgesRangedCapability;
import com.garnerel.runicages.capability.runecrafting.RunicAgesRunecraftingCapability;
import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.capability.smithing.RunicAgesSmithingCapability;
import com.garnerel.runicages.capability.thieving.RunicAgesThievingCapability;
import com.garnerel.runicages.capability.woodcutting.RunicAgesWoodcuttingCapability;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class SkillLevelsTest extends GameTest {

    private static RunicAgesMiningCapability mining(Player player) {
        return player.getCapability(RunicAgesMiningCapability.Provider.MINING_LEVEL).orElse(null);
    }

    @Test
    void reachingTheNextLevelsXpRaisesTheLevel() {
        // 82 XP is one short of the 83 that level 2 needs.
        mining(player).addMiningXP(player, 82);
        assertEquals(List.of("Your Mining level is: 1/99"), type("/mininglevel"));

        mining(player).addMiningXP(player, 1);

        assertEquals(List.of("Your Mining level is: 2/99"), type("/mininglevel"));
        // Level 3 starts at 174 XP, the threshold that follows 83.
        assertEquals(174, mining(player).getNextMiningXP());
        // Reading the client player shows that the new level was sent to the client.
        assertEquals(2, mining(Minecraft.getInstance().player).getMiningLevel());
    }

    @Test
    void muchXpAtOnceRaisesAsManyLevelsAsItReaches() {
        // 1154 XP climbs several levels in one call, landing on level 10; level 11 starts at 1358.
        mining(player).addMiningXP(player, 1154);

        assertEquals(10, mining(player).getMiningLevel());
        assertEquals(1358, mining(player).getNextMiningXP());
    }

    @Test
    void theTableEndsAtLevel99() {
        // 13,034,430 XP is one short of level 99, so one more point reaches the cap.
        mining(player).addMiningXP(player, 13_034_430);
        assertEquals(98, mining(player).getMiningLevel());

        mining(player).addMiningXP(player, 1);
        assertEquals(99, mining(player).getMiningLevel());

        // XP far beyond the top of the table still leaves the level at 99.
        mining(player).addMiningXP(player, 50_000_000);
        assertEquals(99, mining(player).getMiningLevel());
    }

    @Test
    void everySkillThatGainsXpLevelsUp() {
        // ifPresent skips a capability that is missing, but the reads below would then throw; 83
        // XP is the level 2 threshold for every skill.
        player.getCapability(RunicAgesAgilityCapability.Provider.AGILITY_LEVEL).ifPresent(s -> s.addAgilityXP(player, 83));
        player.getCapability(RunicAgesAttackCapability.Provider.ATTACK_LEVEL).ifPresent(s -> s.addAttackXP(player, 83));
        player.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).ifPresent(s -> s.addCraftingXP(player, 83));
        player.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).ifPresent(s -> s.addDefenseXP(player, 83));
        player.getCapability(RunicAgesFarmingCapability.Provider.FARMING_LEVEL).ifPresent(s -> s.addFarmingXP(player, 83));
        player.getCapability(RunicAgesHerbloreCapability.Provider.HERBLORE_LEVEL).ifPresent(s -> s.addHerbloreXP(player, 83));
        player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).ifPresent(s -> s.addMagicXP(player, 83));
        player.getCapability(RunicAgesRangedCapability.Provider.RANGED_LEVEL).ifPresent(s -> s.addRangedXP(player, 83));
        player.getCapability(RunicAgesRunecraftingCapability.Provider.RUNECRAFTING_LEVEL).ifPresent(s -> s.addRunecraftingXP(player, 83));
        player.getCapability(RunicAgesSmithingCapability.Provider.SMITHING_LEVEL).ifPresent(s -> s.addSmithingXP(player, 83));
        player.getCapability(RunicAgesThievingCapability.Provider.THIEVING_LEVEL).ifPresent(s -> s.addThievingXP(player, 83));
        player.getCapability(RunicAgesWoodcuttingCapability.Provider.WOODCUTTING_LEVEL).ifPresent(s -> s.addWoodcuttingXP(player, 83));

        assertEquals(List.of(2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2), List.of(
                player.getCapability(RunicAgesAgilityCapability.Provider.AGILITY_LEVEL).orElse(null).getAgilityLevel(),
                player.getCapability(RunicAgesAttackCapability.Provider.ATTACK_LEVEL).orElse(null).getAttackLevel(),
                player.getCapability(RunicAgesCraftingCapability.Provider.CRAFTING_LEVEL).orElse(null).getCraftingLevel(),
                player.getCapability(RunicAgesDefenseCapability.Provider.DEFENSE_LEVEL).orElse(null).getDefenseLevel(),
                player.getCapability(RunicAgesFarmingCapability.Provider.FARMING_LEVEL).orElse(null).getFarmingLevel(),
                player.getCapability(RunicAgesHerbloreCapability.Provider.HERBLORE_LEVEL).orElse(null).getHerbloreLevel(),
                player.getCapability(RunicAgesMagicCapability.Provider.MAGIC_LEVEL).orElse(null).getMagicLevel(),
                player.getCapability(RunicAgesRangedCapability.Provider.RANGED_LEVEL).orElse(null).getRangedLevel(),
                player.getCapability(RunicAgesRunecraftingCapability.Provider.RUNECRAFTING_LEVEL).orElse(null).getRunecraftingLevel(),
                player.getCapability(RunicAgesSmithingCapability.Provider.SMITHING_LEVEL).orElse(null).getSmithingLevel(),
                player.getCapability(RunicAgesThievingCapability.Provider.THIEVING_LEVEL).orElse(null).getThievingLevel(),
                player.getCapability(RunicAgesWoodcuttingCapability.Provider.WOODCUTTING_LEVEL).orElse(null).getWoodcuttingLevel()));
    }

    @Test
    void aPlayerWhoDiesAndRespawnsKeepsLevelXpAndHomeOnServerAndClient() {
        mining(player).addMiningXP(player, 200);
        type("/tp 10 70 -5", "/sethome");
        // m_21153_(0) comes before the respawns that follow.
        player.m_21153_(0);

        // respawn returns a new player object; storing it lets later reads use the copy.
        player = server.respawn(player);
        player = server.respawn(player); // then leaves the End: cloned alive

        for (Player copy : List.of(player, Minecraft.getInstance().player)) {
            RunicAgesExtraDataCapability extraData = copy.getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).orElse(null);
            // 200 XP is level 3 with 276 needed next; a home flag of 1 and the home's x and z of
            // 10 and -5 come from /sethome.
            assertEquals(List.of(3, 200, 276, 1, 10.0F, -5.0F), List.of(mining(copy).getMiningLevel(), mining(copy).getMiningXP(),
                    mining(copy).getNextMiningXP(), extraData.getHasHome(), extraData.getX(), extraData.getZ()));
        }
    }

    @Test
    void aPlayerWhoLeavesAndRejoinsKeepsLevelAndXpAndTheClientIsToldAtLogin() {
        mining(player).addMiningXP(player, 200);
        // The player leaves, and join brings back a new player object under the name "Player".
        server.leave(player);

        player = server.join("Player");

        assertEquals(List.of(3, 200), List.of(mining(player).getMiningLevel(), mining(player).getMiningXP()));
        // The client copy has the same values, so they were sent at login.
        assertEquals(List.of(3, 200), List.of(mining(Minecraft.getInstance().player).getMiningLevel(),
                mining(Minecraft.getInstance().player).getMiningXP()));
    }
}
