/*
 * Checks client-side behaviour through typed keys and commands: the magic book and its home
 * button, the three XP split screens and their arrow keys, the titles in a narrow window, a melee
 * split toggle, a spinning wheel screen opened from the server, and the mob renderers' models.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnerel.runicages.capability.runicextradata.RunicAgesExtraDataCapability;
import com.garnerel.runicages.client.screen.SpinningWheelScreen;
import com.garnerel.runicages.client.screen.player.MagicSplitScreen;
import com.garnerel.runicages.client.screen.player.MeleeSplitScreen;
import com.garnerel.runicages.client.screen.player.NewMagicBookScreen;
import com.garnerel.runicages.client.screen.player.RangedSplitScreen;
import com.garnerel.runicages.registry.EntityTypeInit;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import org.junit.jupiter.api.Test;

class ClientTest extends GameTest {

    @Test
    void theMagicBookKeyOpensTheMagicBook() {
        List<String> said = type("/key key.runicages.open_magic_book", "/screen");

        assertInstanceOf(NewMagicBookScreen.class, Minecraft.getInstance().screen);
        assertTrue(said.contains("Magic Book"), said.toString());
    }

    @Test
    void theMagicBooksHomeButtonTeleportsThePlayerHomeOnTheServer() {
        List<String> said = type("/tp 10 70 -5", "/sethome", "/tp 0 64 0", "/key key.runicages.open_magic_book", "/click 0");

        // The home button's reply is the last line said, after the replies to /tp and /sethome.
        assertEquals("You teleported home.", said.get(said.size() - 1));
        assertEquals(List.of(10.0, 70.0, -5.0), List.of(player.m_20185_(), player.m_20186_(), player.m_20189_()));
    }

    @Test
    void theSplitKeyOpensTheRangedSplitsAndTheArrowsMoveBetweenTheThree() {
        type("/key open_split");
        assertInstanceOf(RangedSplitScreen.class, Minecraft.getInstance().screen);

        // From the ranged screen, right goes to the magic screen, and two presses of left from
        // there reach the melee screen.
        type("/key right");
        assertInstanceOf(MagicSplitScreen.class, Minecraft.getInstance().screen);

        type("/key left", "/key left");
        assertInstanceOf(MeleeSplitScreen.class, Minecraft.getInstance().screen);

        type("/key escape");
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void inASmallWindowTheBookAndTheSplitScreensStillDrawTheirTitles() {
        // A narrow GUI width; the finally block puts back 427, so later tests draw at the usual
        // width even if an assertion here fails.
        Minecraft.getInstance().guiWidth = 320;
        try {
            List<String> said = type("/key key.runicages.open_magic_book", "/screen", "/key escape", "/key open_split", "/screen",
                    "/key right", "/screen", "/key left", "/key left", "/screen");

            // Each /screen adds the current screen's title to the lines said, so all four titles
            // must appear.
            assertTrue(said.containsAll(List.of("Magic Book", "Ranged XP Splits", "Magic XP Splits", "Melee XP Splits")), said.toString());
        } finally {
            Minecraft.getInstance().guiWidth = 427;
        }
    }

    @Test
    void aMeleeSplitButtonSwitchesTheAttackXpChoice() {
        type("/key open_split", "/key left");
        RunicAgesExtraDataCapability extraData = Minecraft.getInstance().player
                .getCapability(RunicAgesExtraDataCapability.Provider.RA_EXTRADATA).orElse(null);
        // Attack XP starts on, as 1; pressing the first child button of the melee screen turns it
        // to 0.
        assertEquals(1, extraData.getreceiveattackxp());

        ((AbstractButton) ((MeleeSplitScreen) Minecraft.getInstance().screen).children().get(0)).onPress();

        assertEquals(0, extraData.getreceiveattackxp());
    }

    @Test
    void aSpinningWheelOpenedOnTheServerShowsItsScreenOnTheClient() {
        // The block is placed at 2 64 0 and then used there, so the menu is opened by the server
        // and its screen must reach the client.
        type("/setblock 2 64 0 runicages:spinning_wheel", "/useon 2 64 0");

        assertInstanceOf(SpinningWheelScreen.class, Minecraft.getInstance().screen);
        assertNotNull(player.containerMenu);

        type("/key escape");
        // Closing the screen also clears the server-side menu.
        assertNull(player.containerMenu);
    }

    @Test
    void eachMobsRendererBakesItsModel() {
        for (var type : List.of(EntityTypeInit.BLACK_BEAR, EntityTypeInit.GRIZZLY_BEAR, EntityTypeInit.UNICORN, EntityTypeInit.IMP,
                EntityTypeInit.DEADLY_RED_SPIDER)) {
            // The cast requires each renderer to be a LivingEntityRenderer; the failure message
            // names the entity type's id.
            assertNotNull(((LivingEntityRenderer<?, ?>) EntityRenderers.create(type.get())).getModel(), type.getId().toString());
        }
    }
}
