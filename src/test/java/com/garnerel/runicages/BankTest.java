/*
 * Drives banks through game commands: a certificate opens its bank, items moved in stay across a
 * reopen and a full world reload, and a second certificate opens a different bank.
 */
package com.garnerel.runicages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnerel.runicages.client.screen.BankScreen;
import com.garnerel.runicages.registry.ItemInit;
import com.garnerel.runicages.util.bank.BankManager;
import com.garnerel.runicages.util.bank.BankStorageEnum;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class BankTest extends GameTest {

    @Test
    void aBankCertificateOpensItsOwnBankWhichKeepsWhatIsMovedIn() {
        // /move 82 0 puts the given ore into bank slot 0. Escape must close the menu, leaving
        // containerMenu null before the reopen.
        type("/give runicages:bank_certificate", "/give runicages:tin_ore", "/use", "/move 82 0", "/key escape");
        assertNull(player.containerMenu);

        List<String> said = type("/use", "/menu");
        assertInstanceOf(BankScreen.class, Minecraft.getInstance().screen);
        assertTrue(said.contains("slot 0: 1 runicages:tin_ore"), said.toString());
        // The held certificate's tag carries the "UUID" that picks the bank, so this lookup finds
        // the existing bank rather than making one, and its meta names the last player who opened
        // it.
        assertEquals("Player", BankManager.get().getOrCreateBank(player.m_21205_().m_41783_().m_128342_("UUID"), BankStorageEnum.BANK)
                .meta.getLastAccessedPlayer());

        type("/key escape", "/give runicages:bank_certificate", "/select 1", "/use");
        // The first 54 menu slots are the bank's, matching BankStorageEnum.BANK.slots; a fresh
        // certificate's bank has none filled.
        assertFalse(player.containerMenu.slots.subList(0, 54).stream().anyMatch(Slot::hasItem));
    }

    @Test
    void theBankKeepsItsItemsThroughASaveAndLoadOfTheWorld() {
        type("/give runicages:bank_certificate", "/give runicages:tin_ore", "/use");
        server.saveWorld();
        type("/move 82 0", "/key escape");
        // The certificate is copied before the restart and handed to the rejoined player, so the
        // reloaded world is asked for the same UUID.
        ItemStack certificate = player.m_21205_().m_41777_();

        server = new MinecraftServer(server.saveWorld());
        player = server.join("Player");
        player.m_150109_().m_36054_(certificate);
        type("/use");

        assertEquals(ItemInit.TIN_ORE.get(), player.containerMenu.getSlot(0).getItem().m_41720_());
    }
}
