/*
 * Runs the mod's chat commands and checks the lines each one says and what it changes: skill level
 * reports, setting and using a home teleport with its copy reaching the client, the reply without
 * a home, and an unknown command.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

class CommandsTest extends GameTest {

    @Test
    void levelCommandsTellEachSkillsLevel() {
        // One reply for each command, in order; every skill starts at level 1 of 99.
        assertEquals(List.of("Your Mining level is: 1/99", "Your Woodcutting level is: 1/99", "Your Crafting level is: 1/99",
                        "Your Magic level is: 1/99", "Your Smithing level is: 1/99", "Your Runecrafting level is: 1/99"),
                type("/mininglevel", "/woodcuttinglevel", "/craftinglevel", "/magiclevel", "/smithinglevel", "/runecraftinglevel"));
    }

    @Test
    void homeIsSetThenTeleportedToAndReachesTheClient() {
        List<String> said = type("/tp 10 70 -5", "/sethome", "/tp 0 64 0", "/hometeleport");

        assertTrue(said.containsAll(List.of("You have set your Home Teleport location.", "You teleported home.")), said.toString());
        assertEquals(List.of(10.0, 70.0, -5.0), List.of(player.m_20185_(), player.m_20186_(), player.m_20189_()));
        RunicAgesExtraDataCapability client = Minecraft.getInstance().player
                .getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).orElse(null);
        // The client's copy of the extra data shows the home set, as 1, and the home position as
        // floats.
        assertEquals(List.of(1, 10f, 70f, -5f), List.of(client.getHasHome(), client.getX(), client.getY(), client.getZ()));
    }

    @Test
    void withoutAHomeTheHomeTeleportSaysSoAndMovesNoOne() {
        // The first line is the /tp reply, and the player stays where /tp put them.
        assertEquals(List.of("Teleported Player to 10, 70, -5", "You have not set your Home Teleport location."),
                type("/tp 10 70 -5", "/hometeleport"));
        assertEquals(List.of(10.0, 70.0, -5.0), List.of(player.m_20185_(), player.m_20186_(), player.m_20189_()));
    }

    @Test
    void aTypoIsAnUnknownCommandAndTheGameGoesOn() {
        List<String> said = type("/minninglevel", "/mininglevel");

        // The misspelt command gives the two-line unknown-command reply and does not stop the next
        // command from running.
        assertEquals(List.of("Unknown or incomplete command, see below for error", "minninglevel<--[HERE]",
                "Your Mining level is: 1/99"), said);
    }
}
